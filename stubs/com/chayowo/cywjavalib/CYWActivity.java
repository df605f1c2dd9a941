/*
 * Stand-in for the maker's library activity, which is not served. It keeps the running activity
 * in _activity and reads raw resources as text. HexKey hands its text on as it is: the string that
 * the game hides through it is not decoded here.
 */
package com.chayowo.cywjavalib;

import android.app.Activity;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class CYWActivity extends Cocos2dxActivity
{
    public static Activity _activity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        _activity = this;
        super.onCreate(savedInstanceState);
    }

    public String LoadText(int resId)
    {
        try (InputStream in = getResources().openRawResource(resId))
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
            {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public String HexKey(String text)
    {
        return text;
    }
}
