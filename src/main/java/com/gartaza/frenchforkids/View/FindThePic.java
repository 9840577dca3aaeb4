package com.gartaza.frenchforkids.View;

import android.os.Bundle;
import android.view.View;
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

// "Trouver l’image": the child picks the picture of the French word among the category's pictures
public class FindThePic extends AppCompatActivity {
    //UI Elements
    private TextView txtWord;
    private ImageView[] images;
    //Model Class
    private List<CategoriesModel> wordsList;
    //The word asked for
    private CategoriesModel answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_the_pic);

        //Initialize the ui elements
        initComponents();
    }

    // Function for initializing our UI elements and the category's words
    private void initComponents() {
        txtWord = findViewById(R.id.txtWord);
        images = new ImageView[]{findViewById(R.id.imgPic1), findViewById(R.id.imgPic2),
                findViewById(R.id.imgPic3), findViewById(R.id.imgPic4)};
        wordsList = Words.of(getIntent().getStringExtra("name"));
        newQuestion();
    }

    // A random word, and the category's pictures in random order, each tagged with its word
    private void newQuestion() {
        answer = wordsList.get(new Random().nextInt(wordsList.size()));
        txtWord.setText(answer.getName());
        List<CategoriesModel> shuffled = new ArrayList<>(wordsList);
        Collections.shuffle(shuffled);
        for (int i = 0; i < images.length; i++) {
            images[i].setImageResource(shuffled.get(i).getImage());
            images[i].setTag(shuffled.get(i));
        }
    }

    public void answer(View view) {
        if (view.getTag() == answer) {
            Toast.makeText(this, R.string.well_done, Toast.LENGTH_SHORT).show();
            newQuestion();
        } else {
            Toast.makeText(this, R.string.try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
