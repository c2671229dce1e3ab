package unnamed;

/**
 * A row of the settings list: a section header or an entry.
 */
public interface ListItem {

    boolean isSection();
}
