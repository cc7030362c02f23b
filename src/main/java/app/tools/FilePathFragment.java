/*
 * Makes a File from the "file_path" string in the bundle during onCreate. getFile returns null
 * until onCreate has run.
 */
package app.tools;

import android.os.Bundle;

import app.paging.BasePresenter;

import java.io.File;

public class FilePathFragment extends BasePresenter
{
    public File file;

    public File getFile() {
        return file;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        file = new File(savedInstanceState.getString("file_path"));
    }
}
