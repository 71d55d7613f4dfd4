/*
 * Shows a game's name from the launching intent and a radio group of options. onOptionChanged
 * copies the checked option's text into a text view. Changes to the group go to RadioCheckListener
 * with mode 1.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvonex.matka.R;

import app.listeners.RadioCheckListener;
import base.BaseActivity;

/** The playing screen of a game. */
public class PlayingActivity extends BaseActivity {
    public int gameType;
    private RadioGroup options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        // The type is read as an int with a default of 0, so a missing extra or one of another
        // type gives 0.
        gameType = getIntent().getIntExtra("gameType", 0);
        ((TextView) findViewById(R.id.game_name)).setText(getIntent().getStringExtra("gameName"));
        options = findViewById(R.id.options);
        options.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
    }

    /** Shows the chosen option. */
    public void onOptionChanged() {
        RadioButton chosen = findViewById(options.getCheckedRadioButtonId());
        ((TextView) findViewById(R.id.chosen)).setText(chosen.getText());
    }
}
