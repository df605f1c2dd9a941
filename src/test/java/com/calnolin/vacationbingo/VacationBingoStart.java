/*
 * The app's start. Its host is Robolectric: it launches VacationBingo as Android's launcher would,
 * then does what the native engine does around a screen change, printing what the screen shows
 * after each step. Run it with: mvn -q test -Dtest=VacationBingoStart
 */
package com.calnolin.vacationbingo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chayowo.cywjavalib.CYWUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VacationBingoStart
{
    @Test
    public void start()
    {
        // Sends Android Log output to standard out, so the adapter's completion reports print
        // between the step lines.
        ShadowLog.stream = System.out;
        VacationBingo activity = Robolectric.buildActivity(VacationBingo.class).setup().get();
        ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        // The content's first child is the view the activity set in onCreate, and the printed
        // CYWUtil context shows what the shared settings hold after setup.
        System.out.println("Started " + activity.getClass().getSimpleName() + ": content view "
                + content.getChildAt(0).getClass().getName() + ", CYWUtil context " + CYWUtil.GetInstance().GetContext());

        CloudAnimationScreen screen = new CloudAnimationScreen();
        // Every later step works on the overlay this creates, and print reads its layout and
        // clouds view.
        screen.CreateView(0, 0);
        print("CreateView", screen);
        screen.ShowView();
        print("ShowView", screen);
        screen.PushViewToFront();
        print("PushViewToFront", screen);
        screen.StartInTransitionAnimation();
        // Idling one second lets the in transition end and log its report before the state is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print("StartInTransitionAnimation, ended", screen);
        screen.UpdateLoadingTipsTextImp("Tip: mark every number that is called.");
        print("UpdateLoadingTipsTextImp", screen);
        screen.StartOutTransitionAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print("StartOutTransitionAnimation, ended", screen);
        screen.HideView();
        print("HideView", screen);
        // After this, screen.layout is null, which print reports as removed instead of reading its
        // views.
        screen.RemoveView();
        print("RemoveView", screen);
    }

    private static void print(String step, CloudAnimationScreen screen)
    {
        // Returns early because the tips and spinner lookups below need a layout.
        if (screen.layout == null)
        {
            System.out.println(step + ": overlay removed");
            return;
        }
        // Tips and spinner are found inside the overlay itself, so this works however the overlay
        // is attached.
        TextView tips = (TextView)screen.layout.findViewById(R.id.tips);
        View spinner = screen.layout.findViewById(R.id.spinner_progress);
        System.out.println(step + ": overlay " + state(screen.layout) + ", clouds " + state(screen.view) + ", tips "
                + state(tips) + " \"" + tips.getText() + "\", spinner " + state(spinner) + (spinner.getAnimation() != null ? " and turning" : ""));
    }

    private static String state(View view)
    {
        // Any visibility other than VISIBLE or INVISIBLE prints as gone, the only other value a
        // View's visibility takes.
        return view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
    }
}
