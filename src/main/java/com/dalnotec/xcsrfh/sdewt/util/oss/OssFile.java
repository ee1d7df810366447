/*
 * Holds a file's name, id and cover string and lets them pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order (name, id,
 * cover), or values end up in the wrong fields.
 */
package com.dalnotec.xcsrfh.sdewt.util.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class OssFile implements Parcelable {
    /**
     * Android calls this creator to rebuild instances through the Parcel constructor, and to
     * allocate typed arrays when a list of these is unparcelled.
     */
    public static final Parcelable.Creator<OssFile> CREATOR = new Parcelable.Creator<OssFile>() {
        @Override
        public OssFile createFromParcel(Parcel in) {
            return new OssFile(in);
        }

        @Override
        public OssFile[] newArray(int size) {
            return new OssFile[size];
        }
    };
    private String fileName;
    private String cover;
    private String fileId;

    public OssFile() {
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, id, cover, which differs from the field declaration order.
        // Parcel.writeString accepts null, so unset fields survive the trip as null.
        dest.writeString(this.fileName);
        dest.writeString(this.fileId);
        dest.writeString(this.cover);
    }

    /**
     * Reads must mirror the write order exactly, because a Parcel has no field names, only a
     * sequence of strings.
     */
    public OssFile(Parcel in) {
        this.fileName = in.readString();
        this.fileId = in.readString();
        this.cover = in.readString();
    }
}
