package com.prirovia.weddingphotoframes.Beam;

/**
 * A frame thumbnail and its value (the grid's view type and the frame area's shape).
 */
public class ItemObjects
{
    private int photo;
    private int value;

    public ItemObjects(int photo, int value)
    {
        this.photo = photo;
        this.value = value;
    }

    public int getPhoto()
    {
        return photo;
    }

    public int getValue()
    {
        return value;
    }
}
