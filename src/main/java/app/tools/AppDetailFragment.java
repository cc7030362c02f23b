/*
 * Holds the package name passed in the bundle, on top of the item that ItemDetailFragment parses.
 */
package app.tools;

import android.os.Bundle;

public class AppDetailFragment  extends ItemDetailFragment
{

    public String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = savedInstanceState.getString("package_name");
    }

    public String getPackageName()
    {
        return packageName;
    }

}
