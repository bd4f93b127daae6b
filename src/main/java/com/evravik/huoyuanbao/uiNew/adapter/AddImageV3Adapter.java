/*
 * Photo grid built on BaseQuickAdapter. convert draws each ImageInfo and wires the tag-1 cell to
 * pick. pick registers a result launcher once and opens the system image picker. Each returned uri
 * goes through toFile, and the paths that survive reach the listener in one call.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.FileIOUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid: the item with tag 1 is the add cell, which opens the system image picker; the picked
 * images reach onGetPhoto as file paths. Other items show their link.
 */
public class AddImageV3Adapter extends BaseQuickAdapter<NetTransportDetail.DataDTO.ImageInfo, BaseViewHolder> {

    private final onGetPhoto listener;
    /**
     * Built lazily on the first tap on the add cell, then reused for every later pick.
     */
    private ActivityResultLauncher<String> picker;

    public AddImageV3Adapter(int layoutResId, List<NetTransportDetail.DataDTO.ImageInfo> data, onGetPhoto listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, NetTransportDetail.DataDTO.ImageInfo item) {
        ImageView image = holder.getView(R.id.iv_image);
        if (item.getTag() == 1) {
            image.setImageResource(android.R.drawable.ic_input_add);
            image.setOnClickListener(v -> pick());
        } else {
            // Cells are recycled, so one that was once the add cell must lose its click listener
            // here.
            image.setOnClickListener(null);
            Glide.with(image).load(item.getLink()).into(image);
        }
    }

    private void pick() {
        if (picker == null) {
            // The adapter's context must be a ComponentActivity; any other context throws
            // ClassCastException on the first tap.
            ComponentActivity activity = (ComponentActivity) getContext();
            // Registers through the registry with a fixed key, not registerForActivityResult, so
            // registration still works after the activity has started.
            picker = activity.getActivityResultRegistry().register("add_image_v3",
                    new ActivityResultContracts.GetMultipleContents(), uris -> {
                        List<String> paths = new ArrayList<>();
                        for (Uri uri : uris) {
                            String path = toFile(activity, uri);
                            if (path != null) paths.add(path);
                        }
                        // A cancelled pick gives an empty list. That, or a pick where every copy
                        // failed, leaves the listener uncalled.
                        if (!paths.isEmpty()) listener.photo(paths);
                    });
        }
        picker.launch("image/*");
    }

    /** A file uri's path; a content uri is copied to a file in the cache dir first. */
    private static String toFile(Context context, Uri uri) {
        // A file uri already names a path, so it is returned without copying.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // nanoTime keeps the names of several images picked together apart. Every copy gets .jpg
        // whatever the image's real type.
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // writeFileFromIS answers false when the write fails; that gives a null path, and pick
            // drops the image.
            return FileIOUtils.writeFileFromIS(file, in) ? file.getPath() : null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface onGetPhoto {
        void photo(List<String> paths);
    }
}
