// Stand-in for Meta Audience Network's Ad (not served here): what its listeners are told about.
package com.facebook.ads;

public interface Ad {
}
