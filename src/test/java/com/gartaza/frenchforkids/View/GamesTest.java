/*
 * Plays the word games of one category under Robolectric. Each test opens a card through
 * Screens.card, which starts the category screen with that category's name, taps the grid item at
 * the given position and starts the screen that the tap launched. text() reads a view's text and
 * assertToast() reads the latest toast, so every check looks at the screen's state right after a
 * click. The two find tests work out the right answer at run time from Words.of, so they hold for
 * whichever prompt the screen shows.
 */
package com.gartaza.frenchforkids.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;
import com.gartaza.frenchforkids.Utility.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// Each screen opened from its card on a category screen, and played
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * The cast works for any TextView subclass, such as Button or EditText; an id that names
     * another kind of view fails the test with ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * ShadowToast keeps only the text of the most recent toast, and gives null when none was
     * shown.
     */
    private static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void learnStepsThroughTheWords() throws Exception {
        // Position 0 of a category grid opens the word-by-word screen, which starts at the
        // category's first word.
        Activity show = Screens.card("Animaux", 0);
        assertEquals("chat", text(show, R.id.txtWord));
        assertEquals("cat", text(show, R.id.txtTranslate));
        show.findViewById(R.id.btnNext).performClick();
        assertEquals("chien", text(show, R.id.txtWord));
        // Two steps back from the second word pass the first and wrap to the end of the list:
        // chat, chien, chat, then vache.
        show.findViewById(R.id.btnPrevious).performClick();
        show.findViewById(R.id.btnPrevious).performClick();
        assertEquals("vache", text(show, R.id.txtWord));
    }

    /**
     * Native graphics mode runs the real android.graphics code, so the Path built from the touches
     * holds real geometry for isEmpty to check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingKeepsTheStrokeUntilCleared() throws Exception {
        Activity draw = Screens.card("Alphabet", 1);
        assertEquals("A", text(draw, R.id.txtWord));
        DrawView drawView = draw.findViewById(R.id.drawView);
        // A DOWN at (10,10) then a MOVE to (90,90) at event time 1 gives the stroke one segment;
        // the events go straight to the DrawView.
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 90, 90, 0));
        assertFalse(drawView.getPath().isEmpty());
        draw.findViewById(R.id.btnClear).performClick();
        assertTrue(drawView.getPath().isEmpty());
        // After the clear, Next still moves the letter on from A to B.
        draw.findViewById(R.id.btnNext).performClick();
        assertEquals("B", text(draw, R.id.txtWord));
    }

    @Test
    public void writingChecksTheTypedWord() throws Exception {
        Activity writing = Screens.card("Animaux", 1);
        EditText edtWord = writing.findViewById(R.id.edtWord);
        // Checking with the field empty gives a hint toast instead of a verdict.
        writing.findViewById(R.id.btnCheck).performClick();
        assertToast("Type the word first");
        edtWord.setText("chien");
        writing.findViewById(R.id.btnCheck).performClick();
        assertToast("Try again");
        // " CHAT " is accepted for chat, so the check must trim spaces and ignore case before
        // comparing.
        edtWord.setText(" CHAT ");
        writing.findViewById(R.id.btnCheck).performClick();
        assertToast("Bravo!");
        // A right answer moves the screen to the next word, whose translation is dog.
        assertEquals("dog", text(writing, R.id.txtTranslate));
    }

    @Test
    public void findTheWordPicksTheWordOfThePicture() throws Exception {
        Activity find = Screens.card("Animaux", 2);
        String right = null;
        // Finds the French word whose translation is on screen; right stays null if none matches,
        // and then the Bravo pass has no button to click.
        for (CategoriesModel word : Words.of("Animaux")) {
            if (word.getTranslate().equals(text(find, R.id.txtTranslate))) right = word.getName();
        }
        int[] buttons = {R.id.btnWord1, R.id.btnWord2, R.id.btnWord3, R.id.btnWord4};
        // wrong counts down from 1 to 0. The != picks the first button not holding the right word
        // while wrong is 1, and the right one at 0. If the word is on btnWord3, the first pass
        // clicks btnWord1 and expects Try again, and the second clicks btnWord3 and expects Bravo.
        for (int wrong = 1; wrong >= 0; wrong--) {
            for (int id : buttons) {
                if (text(find, id).equals(right) != (wrong == 1)) {
                    find.findViewById(id).performClick();
                    break;
                }
            }
            assertToast(wrong == 1 ? "Try again" : "Bravo!");
        }
    }

    @Test
    public void findThePicPicksThePictureOfTheWord() throws Exception {
        Activity find = Screens.card("Animaux", 3);
        int right = 0;
        for (CategoriesModel word : Words.of("Animaux")) {
            // The right picture is found by the drawable resource id of the shown word; right
            // stays 0 if the word is not in the list.
            if (word.getName().equals(text(find, R.id.txtWord))) right = word.getImage();
        }
        int[] images = {R.id.imgPic1, R.id.imgPic2, R.id.imgPic3, R.id.imgPic4};
        for (int wrong = 1; wrong >= 0; wrong--) {
            for (int id : images) {
                ImageView image = find.findViewById(id);
                // Robolectric records the resource id each drawable was created from, so the
                // pictures are compared by resource rather than by the Drawable object.
                if ((shadowOf(image.getDrawable()).getCreatedFromResId() == right) != (wrong == 1)) {
                    image.performClick();
                    break;
                }
            }
            assertToast(wrong == 1 ? "Try again" : "Bravo!");
        }
    }
}
