/*
 * Keeps game.level in step with the five difficulty radio buttons and rewrites levelText as
 * levelLabel followed by that number.
 */
package cynolin.f15.vpn.miguel;

import android.widget.RadioGroup;

class DifficultyListener implements RadioGroup.OnCheckedChangeListener {
    final Game game;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The buttons are tested from 1 to 5 and the first checked one wins; if none is checked,
        // level keeps its old value but the label is still rewritten. With radioLevel3 checked,
        // level becomes 3 and the text becomes levelLabel plus "3".
        if (game.radioLevel1.isChecked()) {
            game.level = 1;
        } else if (game.radioLevel2.isChecked()) {
            game.level = 2;
        } else if (game.radioLevel3.isChecked()) {
            game.level = 3;
        } else if (game.radioLevel4.isChecked()) {
            game.level = 4;
        } else if (game.radioLevel5.isChecked()) {
            game.level = 5;
        }
        game.levelText.setText(game.levelLabel + game.level);
    }
    DifficultyListener(Game game) {
        super();
        this.game = game;
    }
}
