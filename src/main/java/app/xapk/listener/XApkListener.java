/*
 * Result callback without data that reports only success or failure.
 */
package app.xapk.listener;

public interface XApkListener
{
	void onSuccess ();
	
	void onFailure ();
}
