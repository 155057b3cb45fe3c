// Replacement for the lzy image picker (not served here): a plain picker screen listing the image files on
// external storage; the Daguerre replacement reuses it for videos (extras EXTRA_EXTENSIONS/LIMIT/THEME).
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jay.daguerre.Daguerre;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    /** Present only when Daguerre launches the picker; the result is then RESULT_OK with EXTRA_PATHS. */
    public static final String EXTRA_EXTENSIONS = "picker_extensions";
    public static final String EXTRA_LIMIT = "picker_limit";
    public static final String EXTRA_THEME = "picker_theme";
    public static final String EXTRA_PATHS = "picker_paths";
    private static final int MAX_DEPTH = 4;
    private static final int THUMB_PX = 160;

    private final List<String> files = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private boolean daguerre;
    private String[] extensions;
    private int limit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        daguerre = in.hasExtra(EXTRA_EXTENSIONS);
        extensions = daguerre ? in.getStringArrayExtra(EXTRA_EXTENSIONS) : new String[]{"jpg", "jpeg", "png"};
        limit = in.getIntExtra(EXTRA_LIMIT, ImagePicker.getInstance().getSelectLimit());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        ListView list = new ListView(this);
        Button done = new Button(this);
        done.setText("完成");
        root.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        adapter = new FileAdapter();
        list.setEmptyView(empty);
        // A plain list of file names, where a tick marks each chosen file, stands in for the lzy
        // picker's thumbnail grid with folder menu, camera entry and preview; a tap only toggles
        // the choice.
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> toggle(files.get(position)));
        done.setOnClickListener(v -> finishWithResult());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        scan();
    }

    private void scan() {
        files.clear();
        // Files come from walking external storage, skipping hidden names, where the lzy picker
        // queries the MediaStore; walking stops at MAX_DEPTH, so a photo in a folder four levels
        // below the root is listed but one five levels below is not.
        walk(Environment.getExternalStorageDirectory(), 0);
        Collections.sort(files);
        adapter.notifyDataSetChanged();
    }

    private void walk(File dir, int depth) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) continue;
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) walk(child, depth + 1);
                continue;
            }
            for (String ext : extensions) {
                if (name.endsWith("." + ext)) {
                    files.add(child.getAbsolutePath());
                    break;
                }
            }
        }
    }

    private void toggle(String path) {
        if (!chosen.remove(path)) {
            if (chosen.size() >= limit) {
                Toast.makeText(this, "最多只能选择" + limit + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            chosen.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        if (chosen.isEmpty()) {
            Toast.makeText(this, "请先选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        if (daguerre) {
            data.putStringArrayListExtra(EXTRA_PATHS, chosen);
            setResult(RESULT_OK, data);
        } else {
            ArrayList<ImageItem> items = new ArrayList<>();
            for (String path : chosen) items.add(new ImageItem(path));
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String path = files.get(position);
            LinearLayout row = new LinearLayout(ImageGridActivity.this);
            ImageView thumb = new ImageView(ImageGridActivity.this);
            TextView name = new TextView(ImageGridActivity.this);
            name.setText((chosen.contains(path) ? "✓ " : "") + new File(path).getName());
            row.addView(thumb, THUMB_PX, THUMB_PX);
            row.addView(name);
            if (daguerre) {
                com.jay.daguerre.provider.ImageLoader loader = Daguerre.launchedImageLoader();
                if (loader != null) loader.loadAlbumImage(ImageGridActivity.this, thumb, path);
            } else if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(ImageGridActivity.this, path, thumb, THUMB_PX, THUMB_PX);
            }
            return row;
        }
    }
}
