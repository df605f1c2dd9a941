/*
 * Stand-in for the cocos2d-x engine's activity, which comes with the native engine and is not
 * rebuilt here. Its onCreate shows the view that onCreateView gives as the content; no renderer
 * runs and nothing native is called.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
