/*
 * Main game activity. Before the base activity's onCreate runs, it configures the shared CYWUtil
 * instance with billing keys, context and target store, and installs Helpshift support. It then
 * supplies the GL surface that the native cocos2dcpp engine draws into.
 */
package com.calnolin.vacationbingo;

import android.os.Bundle;

import com.chayowo.cywjavalib.CYWActivity;
import com.chayowo.cywjavalib.CYWUtil;
import com.helpshift.All;
import com.helpshift.Core;
import com.helpshift.HelpshiftBridge;
import com.helpshift.exceptions.InstallException;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class VacationBingo extends CYWActivity
{
    /**
     * Loaded when the class is initialised, so the native code is present before any activity
     * method runs.
     */
    static 
    {
        // Load native library
        System.loadLibrary("cocos2dcpp");
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        CYWUtil.GetInstance().EnableBilling( CYWUtil.BILLING_STORE.GOOGLE, LoadText(R.raw.key), HexKey("696f7773646469313233323334696f6a7765697275333439383534366b6a737766646e697772393033353437323335686a77666f666e767362736972"));        
        
        CYWUtil.GetInstance().SetContext(this);

        CYWUtil.GetInstance().SetAmazonApp( false );
        CYWUtil.GetInstance().SetTargetStore(CYWUtil.BILLING_STORE.GOOGLE);        
        
        // call this method to install support for messages and FAQs using default configurations
		Core.init(All.getInstance());
		
		// Maps Helpshift's notification icons to the app's own drawable resources.
		HashMap<String, Object> configs = new HashMap<>();
		configs.put("notificationIcon", R.drawable.small_icon);
		configs.put("largeNotificationIcon", R.mipmap.adaptive_icon_round);

		// A failed install is only printed; startup continues without it.
		try {
			Core.install(
					this.getApplication(),
					this.getResources().getString(R.string.helpshift_key),
					"studio.helpshift.example",
					this.getResources().getString(R.string.helpshift_app_id),
					configs);
		} catch (InstallException e) {
			e.printStackTrace();
		}        
        
        super.onCreate(savedInstanceState);
        
        // The bridge is set up after the base onCreate has run.
        HelpshiftBridge.init(this);        
    }
    
    public Cocos2dxGLSurfaceView onCreateView()
    {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// VacationBingo should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
        return glSurfaceView;
    }


}
