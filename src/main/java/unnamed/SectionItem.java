package unnamed;

/**
 * instance of this class indicates that is a Section_Item not a preference ListItem
 */
public final class SectionItem implements ListItem {
	
    /**
     * section title to be showed
     */
	private final String title;
	
	public SectionItem(String title) {
		this.title = title;
	}
 
	/**
	 * Returning true makes SettingsAdapter cast this item to SectionItem and use the section
	 * layout.
	 */
	@Override
	public boolean isSection() {
		return true;
	}
	
	public String getTitle() {
		return title;
	}
}
