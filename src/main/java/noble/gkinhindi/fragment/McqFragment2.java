package noble.gkinhindi.fragment;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import noble.gkinhindi.R;
import noble.gkinhindi.model.McqQuestion;

/**
 * A practice question: the user picks one option, which is marked right (green) or wrong (red, with
 * the right one green), and the listener is told. An answered question shows its answer and takes no
 * more picks.
 */
public class McqFragment2 extends McqFragment implements View.OnClickListener {

    public interface McqFragmentListener {
        void onOptionSelected(McqQuestion question);
    }

    McqFragmentListener listener;

    public void setListener(McqFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    void showAnswer() {
        for (TextView option : options) {
            option.setTextColor(getResources().getColor(R.color.colorText));
            option.setOnClickListener(this);
        }
        if (AppUtils.isAnswered(question.getSelectedAnswer()))
            markAnswer();
    }

    @Override
    public void onClick(View view) {
        question.setSelectedAnswer(((TextView) view).getText().toString());
        markAnswer();
        listener.onOptionSelected(question);
    }

    void markAnswer() {
        for (TextView option : options) {
            if (isCorrect(option))
                option.setTextColor(getResources().getColor(R.color.colorGreen));
            else if (option.getText().toString().equals(question.getSelectedAnswer()))
                option.setTextColor(getResources().getColor(R.color.colorRed));
            option.setOnClickListener(null);
        }
    }
}
