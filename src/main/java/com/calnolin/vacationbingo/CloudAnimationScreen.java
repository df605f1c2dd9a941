/*
 * Runs a full-screen cloud overlay for the screen transition adapter. CreateView inflates the
 * cloud layout into a wrapper added over the activity content. The in-animation slides two clouds
 * together and, when it ends, shows loading tips and a spinning indicator. The out-animation hides
 * those and slides the clouds apart, then hides the inflated view. Every view change is posted to
 * the UI thread. The shared hiding flag tells onAnimationEnd which transition just finished, so
 * the completion callbacks rely on in and out calls alternating.
 */
package com.calnolin.vacationbingo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chayowo.cywjavalib.CYWActivity;
import com.chayowo.cywjavalib.CYWUtil;
import com.chayowo.cywjavalib.RSNativeTransitionAdapter;

public class CloudAnimationScreen extends RSNativeTransitionAdapter implements Animation.AnimationListener
{
	
    /**
     * Set true when the in-animation starts and false when the out-animation starts;
     * onAnimationEnd reads it to pick which completion to report.
     */
    boolean hiding = false;	
    int layoutID;
    /**
     * The inflated cloud layout, and its wrapper that is added to the activity. Both are null
     * until CreateView's runnable has run, and layout is null again after RemoveView.
     */
    View view = null;
    RelativeLayout layout = null;
    
    /**
     * The width and height are ignored; both layout params match the parent, so the overlay fills
     * the content area.
     */
    @Override
    public void CreateView(int _w, int _h) 
    {
        ((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
        {
            layoutID = R.layout.cloud_animation;
            
		    layout = new RelativeLayout(CYWUtil.GetInstance().GetContext());
		    RelativeLayout.LayoutParams lpMain = new RelativeLayout.LayoutParams( android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT );
		    RelativeLayout.LayoutParams lpScreen = new RelativeLayout.LayoutParams( android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT );		    
			// Inflated with no root, so the lpScreen passed to addView supplies its layout
			// parameters.
			view = CYWActivity._activity.getLayoutInflater().inflate(layoutID, null);
			layout.addView(view, lpScreen);		    
		    ((CYWActivity)CYWUtil.GetInstance().GetContext()).addContentView(layout, lpMain);
        }});            					
    }
	
    @Override
    public void PushViewToFront()
    {
        ((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
        {
            layout.bringToFront();
        }});            					        
    }

    @Override
    public void StartInTransitionAnimation()
    {
        ((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
        {
            // Lookups go through the activity, so they find the clouds only once the overlay is
            // attached. If either is missing, no animation starts and no completion is ever
            // reported.
            ImageView cloud1 = (ImageView)CYWActivity._activity.findViewById(R.id.cloud1);
            ImageView cloud2 = (ImageView)CYWActivity._activity.findViewById(R.id.cloud2);
            if( cloud1 == null || cloud2 == null )
            {
            	return;
            }
            Animation in = AnimationUtils.loadAnimation(CYWUtil.GetInstance().GetContext().getApplicationContext(),R.anim.slide_in_from_right);
            Animation in2 = AnimationUtils.loadAnimation(CYWUtil.GetInstance().GetContext().getApplicationContext(),R.anim.slide_in_from_left);
            cloud1.startAnimation(in);
            cloud2.startAnimation(in2);   
            // Only the right-sliding cloud's animation has the listener, so its end alone drives
            // onAnimationEnd; the left cloud's end is not reported.
            in.setAnimationListener(CloudAnimationScreen.this);
            hiding = true;
        }});  
    }
    
    @Override
    public void StartOutTransitionAnimation()
    {
        ((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
        {
        	ImageView cloud1 = (ImageView)CYWActivity._activity.findViewById(R.id.cloud1);
        	ImageView cloud2 = (ImageView)CYWActivity._activity.findViewById(R.id.cloud2);
        	Animation out = AnimationUtils.loadAnimation(CYWUtil.GetInstance().GetContext().getApplicationContext(),R.anim.slide_out_to_right);
        	// On an early return the hiding flag keeps its previous value and no completion
        	// follows.
        	if( out == null || cloud1 == null || cloud2 == null )
        	{
        		return;
        	}
        	cloud1.startAnimation(out);
        	Animation out2 = AnimationUtils.loadAnimation(CYWUtil.GetInstance().GetContext().getApplicationContext(),R.anim.slide_out_to_left);
        	cloud2.startAnimation(out2);
        	out.setAnimationListener(CloudAnimationScreen.this); 
        	// Cleared before the listener can fire, so onAnimationEnd takes the out branch.
        	hiding = false;
        	
    		// Each early return below skips every later step. For example, a missing tips view
    		// also leaves the spinner visible.
    		TextView tips = (TextView)CYWActivity._activity.findViewById(R.id.tips);
    		if( tips == null )
    		{
    			return;
    		}
    		tips.setVisibility(View.INVISIBLE);
        	
        	ImageView spinnerBg = (ImageView)CYWActivity._activity.findViewById(R.id.spinner_bg);            					
        	ImageView spinnerProgress = (ImageView)CYWActivity._activity.findViewById(R.id.spinner_progress);
        	if( spinnerBg == null || spinnerProgress == null )
        	{
        		return;
        	}
    		spinnerBg.setVisibility(View.INVISIBLE);
    		// Drops the rotation started in onAnimationEnd before the spinner is hidden.
    		spinnerProgress.setAnimation(null);
    		spinnerProgress.setVisibility(View.INVISIBLE);
        }});  
    }
    
    @Override
    public void RemoveView() 
    {
        ((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
        {   
            // After this, ShowView and HideView return early because layout is null.
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
            layout = null;
        }});            					        	
    }
	
    @Override
    public void UpdateLoadingTipsTextImp(final String tipsText) 
    {
		((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
		{       							
			TextView tips = (TextView)CYWActivity._activity.findViewById(R.id.tips);
			if( tips == null )
			{
				return;
			}
			tips.setText(tipsText);
		}}); 
	}

    @Override
    public void ShowView() 
    {
		((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
		{
			if( layout == null )
			{
				return;
			}
			// ShowView and HideView only switch between VISIBLE and INVISIBLE; a GONE layout stays
			// gone.
			if( layout.getVisibility() == View.GONE )
			{
				return;
			}
			layout.setVisibility(View.VISIBLE);
		}});
    }
    
    @Override
    public void HideView() 
    {
		((CYWActivity)CYWUtil.GetInstance().GetContext()).runOnUiThread(new Runnable() { public void run()
		{
			if( layout == null )
			{
				return;
			}
			if( layout.getVisibility() == View.GONE )
			{
				return;
			}
			layout.setVisibility(View.INVISIBLE);
        }});
    } 

    @Override
	public void onAnimationEnd(Animation animation) 
	{
        // In branch: reports the in-completion first, then reveals the tips and starts the
        // spinner.
        if( hiding )
        {
            StartInTransitionAnimationCompleted();
            
    		TextView tips = (TextView)CYWActivity._activity.findViewById(R.id.tips);
    		if( tips == null )
    		{
    			return;
    		}
    		tips.setVisibility(View.VISIBLE);
    		
            Animation spinner = AnimationUtils.loadAnimation(CYWActivity._activity, R.anim.rotate_clockwise);
            // Repeats without end, so the spinner keeps rotating until
            // StartOutTransitionAnimation clears it.
            spinner.setRepeatCount(Animation.INFINITE);
            
        	ImageView spinnerBg = (ImageView)CYWActivity._activity.findViewById(R.id.spinner_bg);            					
        	ImageView spinnerProgress = (ImageView)CYWActivity._activity.findViewById(R.id.spinner_progress);
        	if( spinnerBg == null || spinnerProgress == null )
        	{
        		return;
        	}
    		spinnerBg.setVisibility(View.VISIBLE);
    		spinnerProgress.setVisibility(View.VISIBLE);

            spinnerProgress.startAnimation(spinner);
        }
        else
        {
            // Out branch: hides the inflated view, not the wrapper, before reporting completion.
            view.setVisibility(View.GONE);
            StartOutTransitionAnimationCompleted();
        }            
	}
	
    /**
     * Left empty; only the end of an animation matters here.
     */
    @Override
	public void onAnimationRepeat(Animation animation) 
	{ 
    }
	
    @Override
	public void onAnimationStart(Animation animation) 
	{ 
    }
}
