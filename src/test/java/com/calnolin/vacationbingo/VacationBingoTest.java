/*
 * Starts VacationBingo under Robolectric with System.err captured and checks that the output
 * mentions an InstallException. It then checks that the shared CYWUtil context and
 * CYWActivity._activity are both this activity, and that the content is a Cocos2dxGLSurfaceView.
 * Last, it reflects into GLSurfaceView's private config chooser to read the sizes it asks for.
 */
package com.calnolin.vacationbingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.View;

import com.chayowo.cywjavalib.CYWActivity;
import com.chayowo.cywjavalib.CYWUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VacationBingoTest
{
    @Test
    public void startsPastTheRefusedHelpshiftInstallAndShowsTheGlView() throws Exception
    {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Autoflush makes each write land in the buffer, and System.err is restored right after
        // setup so later failures print normally.
        System.setErr(new PrintStream(err, true));
        VacationBingo activity = Robolectric.buildActivity(VacationBingo.class).setup().get();
        System.setErr(systemErr);

        assertTrue(err.toString().contains("InstallException"));
        assertSame(activity, CYWUtil.GetInstance().GetContext());
        assertSame(activity, CYWActivity._activity);
        View glView = activity.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertTrue(glView instanceof Cocos2dxGLSurfaceView);

        // RGB 565, no alpha, depth 16, stencil 8: what the chooser that onCreateView set asks for.
        Object chooser = field(GLSurfaceView.class, glView, "mEGLConfigChooser");
        // Parallel arrays: index i pairs a field name with its expected size, and the name doubles
        // as the assertion message.
        String[] sizes = { "mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize" };
        int[] expected = { 5, 6, 5, 0, 16, 8 };
        for (int i = 0; i < sizes.length; i++)
        {
            assertEquals(sizes[i], expected[i], field(chooser.getClass(), chooser, sizes[i]));
        }
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception
    {
        // getDeclaredField sees only fields declared on the given class, so callers pass the class
        // that declares the field, and setAccessible opens the private fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
