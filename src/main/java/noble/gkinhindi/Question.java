/*
 * Holds one row of quiz data as plain fields with getters and setters. It serves both for a full
 * question with four options, a correct answer and a saved user answer, and for a list entry that
 * needs only id, title and ls. No values are checked, so unset fields stay null or 0.
 */
package noble.gkinhindi;

public class Question {

	int id;
	String question;
	String optionA;
	String optionB;
	String optionC;
	String optionD;
	String answer;
	String userAnswer;
	String title;
	/**
	 * Filled only by loadItemsWithLs from the ls column; question rows leave it at 0.
	 */
	int ls;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String ques) {
		this.question = ques;
	}

	public String getTitle() {
		return title;
	}

	public void setLs(int ls) {
		this.ls = ls;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String opA) {
		this.optionA = opA;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String opB) {
		optionB = opB;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setAnswer(String ans) {
		this.answer = ans;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getAnswer() {
		return answer;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLs() {
		return ls;
	}

}
