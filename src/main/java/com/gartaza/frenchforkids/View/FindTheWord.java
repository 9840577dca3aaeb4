package com.gartaza.frenchforkids.View;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// "Trouver le mot": the child picks the French word of the picture among the category's words
public class FindTheWord extends AppCompatActivity {
    //UI Elements
    private ImageView imgWord;
    private TextView txtTranslate;
    private Button[] buttons;
    //Model Class
    private List<CategoriesModel> wordsList;
    //The word asked for
    private CategoriesModel answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_the_word);

        //Initialize the ui elements
        initComponents();
    }

    // Function for initializing our UI elements and the category's words
    private void initComponents() {
        imgWord = findViewById(R.id.imgWord);
        txtTranslate = findViewById(R.id.txtTranslate);
        buttons = new Button[]{findViewById(R.id.btnWord1), findViewById(R.id.btnWord2),
                findViewById(R.id.btnWord3), findViewById(R.id.btnWord4)};
        wordsList = Words.of(getIntent().getStringExtra("name"));
        newQuestion();
    }

    // A random word, and the category's words on the buttons in random order
    private void newQuestion() {
        answer = wordsList.get(new Random().nextInt(wordsList.size()));
        imgWord.setImageResource(answer.getImage());
        txtTranslate.setText(answer.getTranslate());
        List<CategoriesModel> shuffled = new ArrayList<>(wordsList);
        Collections.shuffle(shuffled);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(shuffled.get(i).getName());
        }
    }

    public void answer(View view) {
        if (((Button) view).getText().toString().equals(answer.getName())) {
            Toast.makeText(this, R.string.well_done, Toast.LENGTH_SHORT).show();
            newQuestion();
        } else {
            Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
