/*
 * Checks the cloud overlay screen against a VacationBingo activity that Robolectric has built and
 * set up. Each test creates the overlay with CreateView, drives one part of its life, then reads
 * visibility, animations and text back through the activity's views. Transitions run on the main
 * looper, so tests idle it for a second to let them end, then count the completion reports logged
 * under the adapter's tag. JUnit makes a new instance per test, so every test gets its own
 * activity and screen.
 */
package com.calnolin.vacationbingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CloudAnimationScreenTest
{
    /**
     * Field initializers run in declaration order, so onCreate has already run and the content
     * view exists before the screen is made.
     */
    VacationBingo activity = Robolectric.buildActivity(VacationBingo.class).setup().get();
    CloudAnimationScreen screen = new CloudAnimationScreen();

    @Test
    public void createViewCoversTheContentAndPushViewToFrontRaisesIt()
    {
        // Even with 480 by 800 passed in, the wrapper is expected to fill its parent both ways and
        // to hold the clouds view as its first child.
        screen.CreateView(480, 800);
        ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        assertSame(screen.view, screen.layout.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.layout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.layout.getLayoutParams().height);

        // A 1 by 1 view added after creation sits on top, so the last-child check below passes
        // only if PushViewToFront moved the overlay back to the end.
        activity.addContentView(new View(activity), new ViewGroup.LayoutParams(1, 1));
        screen.PushViewToFront();
        assertSame(screen.layout, content.getChildAt(content.getChildCount() - 1));
    }

    @Test
    public void inTransitionShowsTipsAndATurningSpinnerThenReports()
    {
        screen.CreateView(0, 0);
        screen.StartInTransitionAnimation();
        // Lets the in transition run to its end so its completion report is logged.
        idle();
        assertVisibility(View.VISIBLE, R.id.tips, R.id.spinner_bg, R.id.spinner_progress);
        // The spinner's rotation is expected to repeat without end until the out transition clears
        // it.
        assertEquals(Animation.INFINITE, activity.findViewById(R.id.spinner_progress).getAnimation().getRepeatCount());
        // Exactly one report is required, so a repeated completion call would also fail here.
        assertEquals(1, reports("StartInTransitionAnimationCompleted"));
    }

    @Test
    public void loadingTipsTextGoesInTips()
    {
        screen.CreateView(0, 0);
        screen.UpdateLoadingTipsTextImp("Mark every number that is called.");
        assertEquals("Mark every number that is called.", ((TextView)activity.findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void outTransitionHidesTipsAndSpinnerThenTheCloudsAndReports()
    {
        screen.CreateView(0, 0);
        screen.StartInTransitionAnimation();
        idle();
        screen.StartOutTransitionAnimation();
        // Checked before idling: tips and spinner must hide at once and the spinner's animation
        // must already be cleared, while the clouds only reach GONE after the looper runs.
        assertVisibility(View.INVISIBLE, R.id.tips, R.id.spinner_bg, R.id.spinner_progress);
        assertNull(activity.findViewById(R.id.spinner_progress).getAnimation());
        idle();
        assertEquals(View.GONE, screen.view.getVisibility());
        assertEquals(1, reports("StartOutTransitionAnimationCompleted"));
    }

    @Test
    public void hideShowAndRemoveView()
    {
        screen.CreateView(0, 0);
        // Kept in a local because RemoveView sets screen.layout to null, and the old wrapper is
        // still checked afterwards.
        RelativeLayout wrapper = screen.layout;
        screen.HideView();
        assertEquals(View.INVISIBLE, wrapper.getVisibility());
        screen.ShowView();
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        screen.RemoveView();
        assertNull(screen.layout);
        assertEquals(0, wrapper.getChildCount());
        assertEquals(View.GONE, wrapper.getVisibility());
        // With screen.layout null, ShowView and HideView are expected to leave the detached
        // wrapper GONE.
        screen.ShowView();
        screen.HideView();
        assertEquals(View.GONE, wrapper.getVisibility());
    }

    @Test
    public void noOverlayOrAGoneOneChangesNothing()
    {
        // Without CreateView, the in transition and the tips update must not throw and must log no
        // report.
        screen.StartInTransitionAnimation();
        screen.UpdateLoadingTipsTextImp("Mark every number that is called.");
        idle();
        assertEquals(0, reports("StartInTransitionAnimationCompleted"));

        screen.CreateView(0, 0);
        // A GONE overlay is expected to stay GONE through both ShowView and HideView.
        screen.layout.setVisibility(View.GONE);
        screen.ShowView();
        assertEquals(View.GONE, screen.layout.getVisibility());
        screen.HideView();
        assertEquals(View.GONE, screen.layout.getVisibility());
    }

    /**
     * Each id is looked up through the activity, so those views must be attached under its
     * content.
     */
    private void assertVisibility(int expected, int... ids)
    {
        for (int id : ids)
        {
            assertEquals(expected, activity.findViewById(id).getVisibility());
        }
    }

    private static void idle()
    {
        // Moves the main looper's clock on by one second, running posted work and animation frames
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static long reports(String report)
    {
        // Counts entries under the adapter's log tag whose message equals the given report
        // exactly.
        return ShadowLog.getLogsForTag("RSNativeTransitionAdapter").stream().filter(log -> log.msg.equals(report)).count();
    }
}
