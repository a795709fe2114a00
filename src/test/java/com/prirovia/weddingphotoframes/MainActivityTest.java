/*
 * Robolectric tests that drive MainActivity and its two grids. They start the activity, click the
 * Frames and Album buttons and recreate the shown fragment's view. They then check grid contents,
 * cell sizes, the Utils fields a tap sets and the activity a tap starts. The album tests also
 * create or inspect the album folder on Robolectric's external storage.
 */
package com.prirovia.weddingphotoframes;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovia.weddingphotoframes.Activity.MainActivity;
import com.prirovia.weddingphotoframes.Activity.PhotoChooseActivity;
import com.prirovia.weddingphotoframes.Activity.ShareActivity;
import com.prirovia.weddingphotoframes.Fragments.AlbumFragment;
import com.prirovia.weddingphotoframes.Fragments.FramesFragment;
import com.prirovia.weddingphotoframes.Utility.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @After
    public void tearDown()
    {
        // The image loader is a process-wide singleton set up by App_Application; destroying it
        // lets the next test's application initialise it again.
        ImageLoader.getInstance().destroy();
    }

    private MainActivity start()
    {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private RecyclerView grid(MainActivity activity)
    {
        // The fragment switch is committed asynchronously, so the main looper is idled before the
        // grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private View cell(RecyclerView grid, int position)
    {
        // This returns null for a position that has not been laid out; these tests only ask for
        // the first two cells.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensOnFramesAndSwitchesToAlbumAndBack()
    {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FramesFragment);
        activity.findViewById(R.id.album).performClick();
        grid(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlbumFragment);
        activity.findViewById(R.id.frames).performClick();
        grid(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FramesFragment);
    }

    private void recreateView(MainActivity activity)
    {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detaching and reattaching with commitNow destroys and rebuilds the fragment's view at
        // once while the fragment object itself stays.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void gridsRefillWhenTheirViewIsRecreated()
    {
        MainActivity activity = start();
        recreateView(activity);
        // 30 is the number of frames the Frames grid holds.
        assertEquals(30, grid(activity).getAdapter().getItemCount());
        activity.findViewById(R.id.album).performClick();
        grid(activity);
        recreateView(activity);
        assertNotNull(grid(activity).getAdapter());
    }

    @Test
    public void framesGridSizesCellsByTypeAndTapOpensPhotoChooser()
    {
        MainActivity activity = start();
        RecyclerView grid = grid(activity);
        int width = FramesFragment.width;
        assertEquals(30, grid.getAdapter().getItemCount());
        View type0 = cell(grid, 0).findViewById(R.id.inner_lay);
        // A value-0 cell is half the screen width wide and a third of it high, so width 1080 gives
        // 540 by 360, the same 3:2 shape as the frame area.
        assertEquals(width / 2, type0.getLayoutParams().width);
        assertEquals(width / 3, type0.getLayoutParams().height);
        View type2 = cell(grid, 1).findViewById(R.id.inner_lay);
        // Position 1 has value 2, so its cell is square: 540 high for width 1080.
        assertEquals(width / 2, type2.getLayoutParams().height);

        cell(grid, 1).performClick();
        // The tap hands position and value to PhotoChooseActivity through Utils.
        assertEquals(1, Utils.framePosition);
        assertEquals(2, Utils.resolutionValue);
        assertEquals(PhotoChooseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumListsFolderNewestLastFirstAndTapOpensShare() throws Exception
    {
        File folder = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames");
        folder.mkdirs();
        new File(folder, "1.jpg").createNewFile();
        new File(folder, "2.jpg").createNewFile();
        // The listing order is captured so the expectation does not depend on how the file system
        // orders names.
        String[] names = folder.list();
        MainActivity activity = start();
        activity.findViewById(R.id.album).performClick();
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getAdapter().getItemCount());

        cell(grid, 0).performClick();
        // The first cell holds the last name in the listing: for a listing of 1.jpg then 2.jpg,
        // cell 0 is 2.jpg.
        assertEquals(new File(folder, names[1]).getAbsolutePath(), Utils.final_output);
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumCreatesMissingFolderAndShowsNothing()
    {
        File folder = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames");
        // This relies on each test starting with external storage that lacks the folder.
        assertFalse(folder.exists());
        MainActivity activity = start();
        activity.findViewById(R.id.album).performClick();
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertTrue(folder.isDirectory());
    }
}
