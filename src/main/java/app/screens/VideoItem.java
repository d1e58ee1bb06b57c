/*
 * Describes one video entry that can be passed between components as a Parcelable. Only title,
 * url, id, length and timeAdded go into the parcel. The thumbnail bitmap is not written, so it is
 * null on every copy rebuilt from a parcel.
 */
package app.screens;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class VideoItem implements Parcelable {
    /**
     * Not parcelled, so it must be reloaded after the item crosses a parcel boundary.
     */
    public Bitmap thumbnail;
    public int id;
    public int length;
    public long timeAdded;
    public String url;
    public String title;

    public VideoItem() {

    }

    /**
     * The read order must match writeToParcel exactly, because parcel values are positional and a
     * swap would shift every later field.
     */
    public VideoItem(Parcel in) {
        title = in.readString();
        url = in.readString();
        id = in.readInt();
        length = in.readInt();
        timeAdded = in.readLong();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read by the Parcel constructor
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.id);
        dest.writeInt(this.length);
        dest.writeLong(this.timeAdded);
    }
}
