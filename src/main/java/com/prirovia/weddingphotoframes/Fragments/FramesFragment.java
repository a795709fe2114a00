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

/**
 * Grid of 30 frame thumbnails. A tap records which frame was chosen and its value, then opens
 * PhotoChooseActivity.
 */
public class FramesFragment extends Fragment
{
    List<ItemObjects> gaggeredList;
    public static int height, width;
    private StaggeredGridLayoutManager gaggeredGridLayoutManager;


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

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(gaggeredGridLayoutManager);

        if (gaggeredList == null)
        {
            gaggeredList = getListItemData();
        }
        recyclerView.setAdapter(new Fragment1RecyclerViewAdapte(getActivity(), gaggeredList, width, height));
    }

    /**
     * The second argument is both the RecyclerView view type and the value stored in
     * Utils.resolutionvlaue. Only 0 and 2 are sized in onBindViewHolder. The list index is what
     * ends up in Utils.framePosition, so reordering entries changes what a position refers to.
     */
    private List<ItemObjects> getListItemData() {
        List<ItemObjects> countryList = new ArrayList<>();
        countryList.add(new ItemObjects(R.drawable.thumb1, 0));
        countryList.add(new ItemObjects(R.drawable.thumb2, 2));
        countryList.add(new ItemObjects(R.drawable.thumb3, 0));
        countryList.add(new ItemObjects(R.drawable.thumb4, 0));
        countryList.add(new ItemObjects(R.drawable.thumb5, 0));
        countryList.add(new ItemObjects(R.drawable.thumb6, 2));
        countryList.add(new ItemObjects(R.drawable.thumb7, 0));
        countryList.add(new ItemObjects(R.drawable.thumb8, 2));
        countryList.add(new ItemObjects(R.drawable.thumb9, 0));
        countryList.add(new ItemObjects(R.drawable.thumb10, 0));
        countryList.add(new ItemObjects(R.drawable.thumb11, 2));
        countryList.add(new ItemObjects(R.drawable.thumb12, 2));
        countryList.add(new ItemObjects(R.drawable.thumb13, 0));
        countryList.add(new ItemObjects(R.drawable.thumb14, 0));
        countryList.add(new ItemObjects(R.drawable.thumb15, 0));
        countryList.add(new ItemObjects(R.drawable.thumb16, 0));
        countryList.add(new ItemObjects(R.drawable.thumb17, 2));
        countryList.add(new ItemObjects(R.drawable.thumb18, 0));
        countryList.add(new ItemObjects(R.drawable.thumb19, 0));
        countryList.add(new ItemObjects(R.drawable.thumb20, 0));
        countryList.add(new ItemObjects(R.drawable.thumb21, 0));
        countryList.add(new ItemObjects(R.drawable.thumb22, 2));
        countryList.add(new ItemObjects(R.drawable.thumb23, 0));
        countryList.add(new ItemObjects(R.drawable.thumb24, 2));
        countryList.add(new ItemObjects(R.drawable.thumb25, 0));
        countryList.add(new ItemObjects(R.drawable.thumb26, 2));
        countryList.add(new ItemObjects(R.drawable.thumb27, 0));
        countryList.add(new ItemObjects(R.drawable.thumb28, 2));
        countryList.add(new ItemObjects(R.drawable.thumb29, 0));
        countryList.add(new ItemObjects(R.drawable.thumb30, 0));

        return countryList;
    }


    public class Fragment1RecyclerViewAdapte extends RecyclerView.Adapter<Fragment1RecyclerViewAdapte.SolventViewHolders> {

        private List<ItemObjects> itemList;
        private Context context;
        private int width, height;

        public Fragment1RecyclerViewAdapte(Context context, List<ItemObjects> itemList, int width, int height) {
            this.itemList = itemList;
            this.context = context;
            this.width = width;
            this.height = height;

        }

        @Override
        public SolventViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView;

            // Every view type inflates the same layout. The types differ only in the cell size set
            // when binding.
            switch (viewType) {
                case 0:
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    SolventViewHolders rcv = new SolventViewHolders(layoutView);
                    return rcv;
                case 2:
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    SolventViewHolders rcv1 = new SolventViewHolders(layoutView);
                    return rcv1;
                default:
                    layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment1item_view, null);
                    SolventViewHolders rcv2 = new SolventViewHolders(layoutView);
                    return rcv2;
            }
        }

        @Override
        public void onBindViewHolder(SolventViewHolders holder, int position) {
            // A view type other than 0 or 2 gets no size and no image.
            switch (holder.getItemViewType()) {

                case 0:
                    // Type 0 is half the width across and a third of the width tall. On a 1080 px
                    // wide screen that is 540x360; type 2 is a 540x540 square.
                    holder.inner_lay.getLayoutParams().width = width/2;
                    holder.inner_lay.getLayoutParams().height = width/3;
                    App_Application.imageLoader.displayImage("drawable://" + itemList.get(position).getPhoto(), holder.countryPhoto);
                    break;
                case 2:
                    holder.inner_lay.getLayoutParams().width = width/2;
                    holder.inner_lay.getLayoutParams().height = width/2;

                    App_Application.imageLoader.displayImage("drawable://" + itemList.get(position).getPhoto(), holder.countryPhoto);
                    break;


            }


        }

        @Override
        public int getItemViewType(int position) {
            return itemList.get(position).getValue();
        }

        @Override
        public int getItemCount() {
            return this.itemList.size();
        }


        public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView countryPhoto;

            public RelativeLayout inner_lay;


            public SolventViewHolders(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                inner_lay = (RelativeLayout) itemView.findViewById(R.id.inner_lay);
                countryPhoto = (ImageView) itemView.findViewById(R.id.country_photo);


            }

            @Override
            public void onClick(View view) {

            // The choice is passed through static Utils fields, not intent extras.
            Utils.framePosition= getPosition();
           Utils.resolutionvlaue = itemList.get(getPosition()).getValue();
           Intent i = new Intent(getActivity(),PhotoChooseActivity.class);
           startActivity(i);



            }
        }
    }

}
