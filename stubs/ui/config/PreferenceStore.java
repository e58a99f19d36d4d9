// Stand-in for Crashlytics' settings/preference store handed to the merged key-value holder.
package ui.config;

public class PreferenceStore {
}
