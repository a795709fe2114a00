/*
 * Shows the images in the "Wedding Photo Frames" folder at the root of external storage as a
 * two-column staggered grid, and opens the share screen for a tapped image. onViewCreated measures
 * the display, builds the file list once per fragment instance and hands it to the inner adapter.
 * The adapter's view holders size each tile from the screen size and load the file through the
 * shared image loader. A tap stores the file path in Utils.final_output before starting
 * ShareActivity.
 */
package com.prirovia.weddingphotoframes.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirovia.weddingphotoframes.Activity.ShareActivity;
import com.prirovia.weddingphotoframes.App_Application;
import com.prirovia.weddingphotoframes.Beam.SavedItem;
import com.prirovia.weddingphotoframes.R;
import com.prirovia.weddingphotoframes.Utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends Fragment
{
    List<SavedItem> staggeredList;
    /**
     * Static, so one value is shared by all instances; it is overwritten with the full display
     * size on every onViewCreated.
     */
    public static int height, width;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.albumfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // calculating height on the basis of display metrics
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // The list is built only while staggeredList is null, that is, on the first view creation
        // for this fragment instance. Each new view gets an adapter over it.
        if (staggeredList == null)
        {
            // The cached list is reused, so images saved while this instance lives do not appear
            // in the grid.
            staggeredList = getListItemData();
        }
        recyclerView.setAdapter(new AlbumRecyclerViewAdapter(getActivity(), staggeredList, width, height));
    }

    private List<SavedItem> getListItemData() {
        List<SavedItem> itemList = new ArrayList<>();
        // The folder is resolved directly under the external storage root.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        File folder = new File(file, "Wedding Photo Frames");

        if (folder.exists())
        {
            // File.list returns null on an I/O error. A null or empty result leaves the list empty
            // and the grid blank.
            String[] arr = folder.list();
            if (arr != null && arr.length != 0)
            {
                // Walks backward, so the grid shows the reverse of File.list order, which the
                // platform does not guarantee to be sorted.
                for (int i = arr.length - 1; i >= 0; i--) {
                    itemList.add(new SavedItem(folder.getAbsolutePath() + File.separator + arr[i]));
                }

            }

        } else {
            // A missing folder is created, and the result of mkdir is not checked. This call
            // returns an empty list either way.
            folder.mkdir();
        }


        return itemList;
    }


    public class AlbumRecyclerViewAdapter extends RecyclerView.Adapter<AlbumRecyclerViewAdapter.ItemViewHolder> {

        private List<SavedItem> itemList;
        private Context context;
        private int width, height;

        public AlbumRecyclerViewAdapter(Context context, List<SavedItem> itemList, int width, int height) {
            this.itemList = itemList;
            this.context = context;
            this.width = width;
            this.height = height;

        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A null parent drops the XML root's layout params; the holder constructor sizes
            // inner_lay itself.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
            return new ItemViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            // Builds a file URI from the stored absolute path for the shared loader.
            App_Application.imageLoader.displayImage("file:///" + itemList.get(position).getPhoto(), holder.photo);


        }

        @Override
        public int getItemCount() {
            return this.itemList.size();
        }


        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView photo;

            public RelativeLayout inner_lay;


            public ItemViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                inner_lay = itemView.findViewById(R.id.inner_lay);
                // The tile is half the screen wide and height/3 + height/8 tall. For example, 1080
                // × 1920 gives 540 × (640 + 240) = 540 × 880 px.
                inner_lay.getLayoutParams().width = width/2;
                inner_lay.getLayoutParams().height = height / 3 + height / 8;

                photo = itemView.findViewById(R.id.country_photo);


            }

            @Override
            public void onClick(View view) {
                // The path is handed on through the static Utils.final_output, and the Intent
                // carries no extras, so this assignment has to come before startActivity.
                Utils.final_output = itemList.get(getPosition()).getPhoto();
                startActivity(new Intent(getActivity(), ShareActivity.class));


            }
        }
    }

}
