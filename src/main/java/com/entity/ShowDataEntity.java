/*
 * Holds one row of the sms table, as DatabaseHandler.getSmsMessage builds it, and flattens it into
 * a Parcel so that whole lists can be put in an intent extra. writeToParcel writes the six fields
 * in a fixed order, and the Parcel constructor reads them back in that same order through the
 * public constructor. CREATOR is the hook that Parcel readers such as getParcelableArrayListExtra
 * use to rebuild single entries and arrays of them. Only favourite can change after construction,
 * so a screen can flip the star on its own copy.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message row of the database. Parcelable, so that whole lists travel in intents.
 */
public class ShowDataEntity implements Parcelable {
    private final int id;
    private final String category;
    private final String content;
    private final String description;
    private final String authorname;
    /**
     * Kept as text, the same "1" or "0" strings that DatabaseHandler writes to the favourite
     * column.
     */
    private String favourite;

    public ShowDataEntity(int id, String category, String content, String description, String authorname, String favourite) {
        this.id = id;
        this.category = category;
        this.content = content;
        this.description = description;
        this.authorname = authorname;
        this.favourite = favourite;
    }

    /**
     * Reads the int id first, then category, content, description, authorname and favourite, which
     * is exactly the order writeToParcel uses. Reordering either side without the other quietly
     * shifts values into the wrong fields.
     */
    protected ShowDataEntity(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
        @Override
        public ShowDataEntity createFromParcel(Parcel in) {
            return new ShowDataEntity(in);
        }

        @Override
        public ShowDataEntity[] newArray(int size) {
            return new ShowDataEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(category);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(authorname);
        dest.writeString(favourite);
    }
}
