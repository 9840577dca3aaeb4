package com.gartaza.frenchforkids.View;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;

import java.util.List;

// Writing: the child types the French word of the picture shown
public class Writing extends AppCompatActivity {
    //UI Elements
    private ImageView imgWord;
    private TextView txtTranslate;
    private EditText edtWord;
    //Model Class
    private List<CategoriesModel> wordsList;
    //The word asked for
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing);

        //Initialize the ui elements
        initComponents();
    }

    // Function for initializing our UI elements and the category's words
    private void initComponents() {
        imgWord = findViewById(R.id.imgWord);
        txtTranslate = findViewById(R.id.txtTranslate);
        edtWord = findViewById(R.id.edtWord);
        wordsList = Words.of(getIntent().getStringExtra("name"));
        showWord();
    }

    private void showWord() {
        imgWord.setImageResource(wordsList.get(index).getImage());
        txtTranslate.setText(wordsList.get(index).getTranslate());
        edtWord.setText("");
    }

    // Case and outer spaces do not count; a right word moves on to the next one
    public void check(View view) {
        String typed = edtWord.getText().toString().trim();
        if (typed.isEmpty()) {
            Toast.makeText(this, R.string.type_the_word, Toast.LENGTH_SHORT).show();
        } else if (typed.equalsIgnoreCase(wordsList.get(index).getName())) {
            Toast.makeText(this, R.string.well_done, Toast.LENGTH_SHORT).show();
            index = (index + 1) % wordsList.size();
            showWord();
        } else {
            Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
