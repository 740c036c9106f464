/*
 * Small working replacement for net.moyokoo.diooto.Diooto (image preview, served by no registry):
 * keeps what the builder is given and, on start(), shows the picture at the given position full
 * screen in a dialog (Glide loads it); a tap moves to the next picture, the back key closes it.
 */
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import me.panpf.sketch.SketchImageView;

public class Diooto {

    /** Called for each picture view shown, e.g. to add a long-click listener. */
    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView imageView, int position);
    }

    private final Context context;
    private String[] urls = new String[0];
    private int position;
    private int type;
    private boolean fullScreen;
    private boolean immersive;
    private OnLoadPhotoBeforeShowBigImageListener loader;
    private View from;

    public Diooto(Context context) {
        this.context = context;
    }

    /** full screen */
    public Diooto fullscreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** immersive status bar */
    public Diooto immersive(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener loader) {
        this.loader = loader;
        return this;
    }

    public Diooto urls(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public Diooto urls(String url) {
        this.urls = url == null ? new String[0] : new String[]{url};
        return this;
    }

    public Diooto type(int type) {
        this.type = type;
        return this;
    }

    public Diooto position(int position) {
        this.position = position;
        return this;
    }

    public Diooto views(View view) {
        this.from = view;
        return this;
    }

    public Diooto views(RecyclerView recyclerView, int itemViewId) {
        this.from = recyclerView;
        // itemViewId is ignored here; the library uses it to find each item's picture view.
        return this;
    }

    public int type() {
        return type;
    }

    public String[] urls() {
        return urls;
    }

    public int position() {
        return position;
    }

    /** start */
    public void start() {
        // type and immersive are stored but start() reads neither, so a VIDEO type still loads its
        // url as a picture through Glide.
        if (urls.length == 0) return;
        final Dialog dialog = new Dialog(context, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final SketchImageView iv = new SketchImageView(context);
        iv.setBackgroundColor(Color.BLACK);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clamps the start index: with three urls, position 5 opens index 2 and a tap then wraps
        // to 0; with one url a tap closes the dialog.
        final int[] cur = {Math.max(0, Math.min(position, urls.length - 1))};
        show(iv, cur[0]);
        iv.setOnClickListener(v -> {
            if (urls.length > 1) {
                cur[0] = (cur[0] + 1) % urls.length;
                show(iv, cur[0]);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setContentView(iv);
        dialog.show();
    }

    private void show(SketchImageView iv, int index) {
        Glide.with(context).load(urls[index]).into(iv);
        if (loader != null) loader.loadView(iv, index);
    }
}
