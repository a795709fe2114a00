package com.prirovia.weddingphotoframes.Beam;

/**
 * The path of a saved picture in the album.
 */
public class SavedItem
{
    private String photo;

    public SavedItem(String photo)
    {
        this.photo = photo;
    }

    public String getPhoto()
    {
        return photo;
    }
}
