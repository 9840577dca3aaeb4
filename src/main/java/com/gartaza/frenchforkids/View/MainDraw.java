package com.gartaza.frenchforkids.View;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;
import com.gartaza.frenchforkids.Utility.DrawView;

import java.util.List;

// Drawing: the child traces the current word, shown large and faint, with a finger
public class MainDraw extends AppCompatActivity {
    //UI Elements
    private TextView txtWord;
    private DrawView drawView;
    //Model Class
    private List<CategoriesModel> wordsList;
    //The word on screen
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_draw);

        //Initialize the ui elements
        initComponents();
    }

    // Function for initializing our UI elements and the category's words
    private void initComponents() {
        txtWord = findViewById(R.id.txtWord);
        drawView = findViewById(R.id.drawView);
        wordsList = Words.of(getIntent().getStringExtra("name"));
        txtWord.setText(wordsList.get(index).getName());
    }

    // Wipes the drawing
    public void clear(View view) {
        drawView.clear();
    }

    // Moves on to the next word with a clean surface
    public void next(View view) {
        index = (index + 1) % wordsList.size();
        txtWord.setText(wordsList.get(index).getName());
        drawView.clear();
    }
}
