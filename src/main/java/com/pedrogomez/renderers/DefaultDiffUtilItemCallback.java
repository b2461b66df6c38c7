/*
 * Lets DiffUtil treat two entries as the same item only when they are the same object, and as
 * unchanged when equals holds.
 */
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.DiffUtil;

public class DefaultDiffUtilItemCallback<T> extends DiffUtil.ItemCallback<T> {
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem == newItem;
    }


}
