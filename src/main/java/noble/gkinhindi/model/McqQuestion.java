/*
 * Holds one question's text, four options, correct answer, type and set id, plus a mutable
 * selected answer. Status has no field of its own: getStatus and setStatus read and write
 * selectedAnswer. The constructor's status argument fills selectedAnswer only when selectedAnswer
 * is null. Parceling writes the fields in declaration order, and CREATOR reads them back in that
 * same order.
 */
package noble.gkinhindi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A multiple-choice question with its correct answer and the answer the user selected.
 * Its status is the saved answer, that is its selected answer.
 */
public class McqQuestion implements Parcelable {

    private final int id;
    private final String text;
    private final String optionA, optionB, optionC, optionD;
    private final String correctAnswer;
    private final int type;
    private final int setId;
    private String selectedAnswer;

    public McqQuestion(int id, String text, String optionA, String optionB, String optionC, String optionD,
                       String status, String correctAnswer, int type, int setId, String selectedAnswer) {
        this.id = id;
        this.text = text;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
        this.type = type;
        this.setId = setId;
        // For example, status "x" with selectedAnswer null gives "x", while status "x" with
        // selectedAnswer "y" gives "y".
        this.selectedAnswer = selectedAnswer != null ? selectedAnswer : status;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    /**
     * This returns the same field as getSelectedAnswer.
     */
    public String getStatus() {
        return selectedAnswer;
    }

    public void setStatus(String status) {
        this.selectedAnswer = status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(text);
        out.writeString(optionA);
        out.writeString(optionB);
        out.writeString(optionC);
        out.writeString(optionD);
        out.writeString(correctAnswer);
        out.writeInt(type);
        out.writeInt(setId);
        // selectedAnswer is written last, so an answer already given survives passing the question
        // through fragment arguments. Status needs no separate write because it shares the field.
        out.writeString(selectedAnswer);
    }

    public static final Creator<McqQuestion> CREATOR = new Creator<McqQuestion>() {
        @Override
        public McqQuestion createFromParcel(Parcel in) {
            // The reads follow writeToParcel's order exactly, and reordering either side would
            // shift every later value. The null is the status argument, placed by constructor
            // order rather than parcel order, so the parcelled selected answer is kept as it is.
            return new McqQuestion(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), null, in.readString(), in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public McqQuestion[] newArray(int size) {
            // This supplies the array Parcel needs when unparcelling several questions at once.
            return new McqQuestion[size];
        }
    };
}
