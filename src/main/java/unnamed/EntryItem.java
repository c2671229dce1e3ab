package unnamed;

/**
 * instance of this class is a preference row with a title, a summary and a switch
 */
public final class EntryItem implements ListItem {

    public final String title;
    public final String summary;
    public boolean checked;
    public final boolean enabled;

    public EntryItem(String title, String summary, boolean checked, boolean enabled) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
