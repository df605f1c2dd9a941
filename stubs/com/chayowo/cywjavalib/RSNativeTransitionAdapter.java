/*
 * Stand-in for the maker's screen transition adapter, which is not served. The native engine that
 * drives it is not rebuilt, so its two reports to the engine are logged, to show when each
 * transition has ended.
 */
package com.chayowo.cywjavalib;

import android.util.Log;

public abstract class RSNativeTransitionAdapter
{
    private static final String TAG = "RSNativeTransitionAdapter";

    public abstract void CreateView(int _w, int _h);

    public abstract void PushViewToFront();

    public abstract void StartInTransitionAnimation();

    public abstract void StartOutTransitionAnimation();

    public abstract void RemoveView();

    public abstract void UpdateLoadingTipsTextImp(String tipsText);

    public abstract void ShowView();

    public abstract void HideView();

    public void StartInTransitionAnimationCompleted()
    {
        Log.i(TAG, "StartInTransitionAnimationCompleted");
    }

    public void StartOutTransitionAnimationCompleted()
    {
        Log.i(TAG, "StartOutTransitionAnimationCompleted");
    }
}
