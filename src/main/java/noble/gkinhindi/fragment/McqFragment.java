/*
 * Inflates mcq_fragment and reads the McqQuestion parcelled under "mcq" in its arguments. It fills
 * in the question and four options at AppData.textSize, then calls showAnswer. showAnswer and
 * isCorrect are package-private hooks: McqFragment2 overrides showAnswer to let the user pick an
 * option, and relies on the question and options fields set here.
 */
package noble.gkinhindi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppData;
import noble.gkinhindi.R;
import noble.gkinhindi.model.McqQuestion;

/**
 * Shows the question of its "mcq" argument with the correct option green and the others red.
 */
public class McqFragment extends Fragment {

    McqQuestion question;
    TextView[] options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mcq_fragment, container, false);
        // The fragment must be created with arguments holding a McqQuestion under "mcq". Otherwise
        // question is null and the setText below throws.
        question = getArguments().getParcelable("mcq");
        TextView questionView = (TextView) view.findViewById(R.id.mcq_que);
        questionView.setText(question.getText());
        questionView.setTextSize(AppData.textSize);
        // The views are listed in the order A to D, matching the texts array, so option i gets
        // text i.
        options = new TextView[]{(TextView) view.findViewById(R.id.mcq_opt_a), (TextView) view.findViewById(R.id.mcq_opt_b),
                (TextView) view.findViewById(R.id.mcq_opt_c), (TextView) view.findViewById(R.id.mcq_opt_d)};
        String[] texts = {question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()};
        for (int i = 0; i < options.length; i++) {
            options[i].setText(texts[i]);
            options[i].setTextSize(AppData.textSize);
        }
        // showAnswer is called last because overrides use both question and options, which are
        // only set above.
        showAnswer();
        return view;
    }

    void showAnswer() {
        for (TextView option : options)
            option.setTextColor(getResources().getColor(isCorrect(option) ? R.color.colorGreen : R.color.colorRed));
    }

    boolean isCorrect(TextView option) {
        // An option counts as correct when its displayed text equals the stored correct answer
        // exactly, not by option letter. If two options share the correct text, both are coloured
        // green.
        return option.getText().toString().equals(question.getCorrectAnswer());
    }
}
