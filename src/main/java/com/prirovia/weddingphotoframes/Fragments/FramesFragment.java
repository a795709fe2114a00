/*
 * Shows a fixed list of frame thumbnails from drawable resources in a two-column staggered grid
 * and starts PhotoChooseActivity for the tapped frame. Each entry holds a drawable id and a value
 * of 0 or 2. The adapter reports that value as the item's view type, and binding uses it to choose
 * a wide or a square tile. A tap records the list position and the value in static Utils fields
 * before the activity starts, so those fields carry the choice rather than the Intent.
 */
package com.prirovia.weddingphotoframes.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirovia.weddingphotoframes.Activity.PhotoChooseActivity;
import com.prirovia.weddingphotoframes.App_Application;
import com.prirovia.weddingphotoframes.Beam.ItemObjects;
import com.prirovia.weddingphotoframes.R;
import com.prirovia.weddingphotoframes.Utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class FramesFragment extends Fragment
{
    List<ItemObjects> staggeredList;
    /**
     * Static and shared across instances; overwritten with the display size on each onViewCreated.
     */
    public static int height, width;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.framesfragment, container, false);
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

        // Built once per fragment instance; a recreated view reuses the same list.
        if (staggeredList == null)
        {
            staggeredList = getListItemData();
        }
        recyclerView.setAdapter(new FramesRecyclerViewAdapter(getActivity(), staggeredList, width, height));
    }

    /**
     * The second argument is both the RecyclerView view type and the value stored in
     * Utils.resolutionValue. Only 0 and 2 are sized in onBindViewHolder. The list index is what
     * ends up in Utils.framePosition, so reordering entries changes what a position refers to.
     */
    private List<ItemObjects> getListItemData() {
        List<ItemObjects> itemList = new ArrayList<>();
        itemList.add(new ItemObjects(R.drawable.thumb1, 0));
        itemList.add(new ItemObjects(R.drawable.thumb2, 2));
        itemList.add(new ItemObjects(R.drawable.thumb3, 0));
        itemList.add(new ItemObjects(R.drawable.thumb4, 0));
        itemList.add(new ItemObjects(R.drawable.thumb5, 0));
        itemList.add(new ItemObjects(R.drawable.thumb6, 2));
        itemList.add(new ItemObjects(R.drawable.thumb7, 0));
        itemList.add(new ItemObjects(R.drawable.thumb8, 2));
        itemList.add(new ItemObjects(R.drawable.thumb9, 0));
        itemList.add(new ItemObjects(R.drawable.thumb10, 0));
        itemList.add(new ItemObjects(R.drawable.thumb11, 2));
        itemList.add(new ItemObjects(R.drawable.thumb12, 2));
        itemList.add(new ItemObjects(R.drawable.thumb13, 0));
        itemList.add(new ItemObjects(R.drawable.thumb14, 0));
        itemList.add(new ItemObjects(R.drawable.thumb15, 0));
        itemList.add(new ItemObjects(R.drawable.thumb16, 0));
        itemList.add(new ItemObjects(R.drawable.thumb17, 2));
        itemList.add(new ItemObjects(R.drawable.thumb18, 0));
        itemList.add(new ItemObjects(R.drawable.thumb19, 0));
        itemList.add(new ItemObjects(R.drawable.thumb20, 0));
        itemList.add(new ItemObjects(R.drawable.thumb21, 0));
        itemList.add(new ItemObjects(R.drawable.thumb22, 2));
        itemList.add(new ItemObjects(R.drawable.thumb23, 0));
        itemList.add(new ItemObjects(R.drawable.thumb24, 2));
        itemList.add(new ItemObjects(R.drawable.thumb25, 0));
        itemList.add(new ItemObjects(R.drawable.thumb26, 2));
        itemList.add(new ItemObjects(R.drawable.thumb27, 0));
        itemList.add(new ItemObjects(R.drawable.thumb28, 2));
        itemList.add(new ItemObjects(R.drawable.thumb29, 0));
        itemList.add(new ItemObjects(R.drawable.thumb30, 0));

        return itemList;
    }


    public class FramesRecyclerViewAdapter extends RecyclerView.Adapter<FramesRecyclerViewAdapter.ItemViewHolder> {

        private List<ItemObjects> itemList;
        private Context context;
        private int width, height;

        /**
         * width and height are copies of the display size taken when onViewCreated ran.
         */
        public FramesRecyclerViewAdapter(Context context, List<ItemObjects> itemList, int width, int height) {
            this.itemList = itemList;
            this.context = context;
            this.width = width;
            this.height = height;

        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView;

            // Every branch inflates the same layout, so the view type does not change the layout;
            // only onBindViewHolder treats the types differently.
            switch (viewType) {
                case 0:
                    // Inflated without a parent, so the XML root's layout params are ignored and
                    // sizes come from binding.
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    return new ItemViewHolder(layoutView);
                case 2:
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    return new ItemViewHolder(layoutView);
                default:
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    return new ItemViewHolder(layoutView);
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // With a 1080 px wide screen, type 0 gives a 540 × 360 tile and type 2 a 540 × 540
            // square. Any other value sets no size and loads no image.
            switch (holder.getItemViewType()) {

                case 0:
                    holder.inner_lay.getLayoutParams().width = width/2;
                    holder.inner_lay.getLayoutParams().height = width/3;
                    App_Application.imageLoader.displayImage("drawable://" + itemList.get(position).getPhoto(), holder.photo);
                    break;
                case 2:
                    holder.inner_lay.getLayoutParams().width = width/2;
                    holder.inner_lay.getLayoutParams().height = width/2;

                    App_Application.imageLoader.displayImage("drawable://" + itemList.get(position).getPhoto(), holder.photo);
                    break;


            }


        }

        @Override
        public int getItemViewType(int position) {
            // Using the stored value as the view type makes RecyclerView keep holders of the two
            // kinds in separate pools.
            return itemList.get(position).getValue();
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
                photo = itemView.findViewById(R.id.country_photo);


            }

            @Override
            public void onClick(View view) {

            // The adapter position equals the index in getListItemData's fixed order, since the
            // list is never changed after it is built.
            Utils.framePosition= getPosition();
           Utils.resolutionValue = itemList.get(getPosition()).getValue();
           // The Intent carries no extras; PhotoChooseActivity receives only what is in the Utils
           // fields.
           startActivity(new Intent(getActivity(),PhotoChooseActivity.class));



            }
        }
    }

}
