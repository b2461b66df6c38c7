/*
 * Parcelable tip holding a title, two descriptions and an image string. writeToParcel and the
 * Parcel constructor must keep the same field order (title, description1, description2, image),
 * because Parcel strings are read back by position. CREATOR is the static field Android looks up
 * to rebuild instances and arrays. The only constructor reads from a Parcel.
 */
package melravio.contadorcontracciones.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Tip implements Parcelable {

    private String title;

    private String description1;

    private String description2;

    private String image;

    protected Tip(Parcel in) {
        title = in.readString();
        description1 = in.readString();
        description2 = in.readString();
        image = in.readString();
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description1);
        dest.writeString(description2);
        dest.writeString(image);
    }
}
