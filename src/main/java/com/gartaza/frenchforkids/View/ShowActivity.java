package com.gartaza.frenchforkids.View;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;

import java.util.List;

// "Apprendre": one word of the category at a time, with its picture and translation
public class ShowActivity extends AppCompatActivity {
    //UI Elements
    private ImageView imgWord;
    private TextView txtWord, txtTranslate;
    //Model Class
    private List<CategoriesModel> wordsList;
    //The word on screen
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        //Initialize the ui elements
        initComponents();
    }

    // Function for initializing our UI elements and the category's words
    private void initComponents() {
        imgWord = findViewById(R.id.imgWord);
        txtWord = findViewById(R.id.txtWord);
        txtTranslate = findViewById(R.id.txtTranslate);
        wordsList = Words.of(getIntent().getStringExtra("name"));
        showWord();
    }

    private void showWord() {
        CategoriesModel word = wordsList.get(index);
        imgWord.setImageResource(word.getImage());
        txtWord.setText(word.getName());
        txtTranslate.setText(word.getTranslate());
    }

    // Next and previous step round the category's words
    public void next(View view) {
        index = (index + 1) % wordsList.size();
        showWord();
    }

    public void previous(View view) {
        index = (index + wordsList.size() - 1) % wordsList.size();
        showWord();
    }
}
