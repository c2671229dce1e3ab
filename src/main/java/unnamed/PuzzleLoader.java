/*
 * Finds one puzzle in the bundled sudoku.xml asset by streaming it through a pull parser.
 * loadPuzzle opens the asset and passes the stream to parsePuzzle. parsePuzzle walks the start
 * tags, and once the id or name matches it fills a Puzzle from the later tags, stopping at data.
 * The result is null on an I/O error or when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class PuzzleLoader {

    public static Puzzle loadPuzzle(Context context, String title, int puzzleType) {
        Puzzle result = null;
        AssetManager am = context.getApplicationContext().getAssets();

        // Try-with-resources closes the stream even when parsing fails; an IOException is printed
        // and null is returned.
        try (InputStream inputStream = am.open("sudoku.xml")) {
            result = parsePuzzle(inputStream, title, puzzleType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * get xml file as an input stream and search for puzzle with given id (type 1) or name (type 2).
     */
    private static Puzzle parsePuzzle(InputStream inputStream, String puzzleId, int puzzleType) {
        Puzzle result = null;
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser xmlPuzzleParser = parserFactory.newPullParser();
            xmlPuzzleParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPuzzleParser.getEventType();
            String tagName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xmlPuzzleParser.getName();
                    // Type 1 matches on the id text and type 2 on the name text; any other type
                    // never creates a result, so null comes back.
                    if (puzzleType == 1) {
                        //look for id tag and compare with given id
                        if ("id".equals(tagName)) {
                            if (xmlPuzzleParser.nextText().equals(puzzleId))
                                result = new Puzzle();
                        }

                        // Tags before the matching id are skipped because result is still null, so
                        // a name or lv placed before id in the XML is not captured.
                        if (result != null) {
                            if ("name".equals(tagName))
                                result.title = xmlPuzzleParser.nextText();
                            else if ("lv".equals(tagName))
                                result.level = xmlPuzzleParser.nextText();
                            else if ("data".equals(tagName)) {
                                result.digits = xmlPuzzleParser.nextText();
                                // Stopping at data ends the scan, so data must be the last field
                                // read for an entry; this also keeps a later entry's tags out of
                                // the result.
                                break;
                            }
                        }
                    } else if (puzzleType == 2) {
                        if ("name".equals(tagName)) {
                            if (xmlPuzzleParser.nextText().equals(puzzleId)) {
                                result = new Puzzle();
                                // The name text was consumed by the comparison, so the title is
                                // taken from the searched value.
                                result.title = puzzleId;
                            }
                        }

                        if (result != null) {
                            if ("lv".equals(tagName))
                                result.level = xmlPuzzleParser.nextText();
                            else if ("data".equals(tagName)) {
                                result.digits = xmlPuzzleParser.nextText();
                                break;
                            }
                        }
                    }
                }
                eventType = xmlPuzzleParser.next();
            }
        } catch (Exception e) {
            // A parse error returns whatever was built so far, which may have fields still null.
            return result;
        }
        return result;
    }
}
