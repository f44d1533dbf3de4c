// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): lists the folders and files of external storage; once enough files are tapped it returns their paths.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {

    static final String MAX_NUM = "maxNum";

    private final ArrayList<String> chosen = new ArrayList<>();
    private final List<File> entries = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        show(Environment.getExternalStorageDirectory());
    }

    /** The first row, "..", goes up a folder. */
    private void show(File dir) {
        entries.clear();
        List<String> names = new ArrayList<>();
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                entries.add(f);
                names.add(f.getName() + (f.isDirectory() ? "/" : ""));
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setTitle(dir.getPath());
    }

    private void open(File file) {
        if (file.isDirectory()) {
            show(file);
            return;
        }
        if (!chosen.contains(file.getPath())) chosen.add(file.getPath());
        // The result returns as soon as maxNum different files are tapped, and a second tap does
        // not deselect; the library's picker lets files be ticked and unticked and returns on its
        // confirm button, with maxNum only a limit.
        if (chosen.size() >= getIntent().getIntExtra(MAX_NUM, 1)) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, chosen));
            finish();
        }
    }
}
