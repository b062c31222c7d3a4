/*
 * Wraps one SQLite file of quiz data that is copied from the app's assets and then opened directly
 * by path. It answers queries for categories, practice sets and questions, decrypting their text
 * columns through AesHelper. The constructor sets AesHelper's shared static key, and
 * prepareDatabase copies the file when it is absent. openDatabase must run before any query or
 * update method, because all of them use the database field it assigns. Each load method replaces
 * the shared questions list and returns it, while the mark, set, save and reset methods write
 * progress columns such as correct, t_correct, user_ans, ls and tls back into the same file.
 */
package noble.gkinhindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.util.AesHelper;
import app.util.LogHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Name of both the asset and the on-device file; prepareDatabase, copyDatabaseFromAssets,
	 * databaseExists and openDatabase all build the same path, dbPath + DB_NAME, from it.
	 */
	private static String DB_NAME = "hindi_gkca_5.db";
	/**
	 * Directory of the database file with a trailing slash, filled in by the constructor so that
	 * plain concatenation with DB_NAME gives the full path.
	 */
	private String dbPath = "";
	Context context;
	/**
	 * Connection assigned by openDatabase and used by every query and update method; it stays null
	 * until then, and IndexScreen and PractisScreen close it in onDestroy.
	 */
	SQLiteDatabase database;
	/**
	 * Last Question built by a loading loop; each row gets a fresh object, so entries already in
	 * the list are not overwritten.
	 */
	Question currentQuestion;
	/**
	 * Result list shared by the load methods; each call replaces it with a new list, so a list
	 * returned earlier is not changed by later loads.
	 */
	ArrayList questions;

	public DatabaseHelper(Context context) {
		// Version 1 is the number SQLiteOpenHelper compares with the stored version when it
		// decides whether to call onUpgrade.
		super(context, DB_NAME, null, 1);
		this.context = context;
		// getDatabasePath gives the file path and its parent is the databases directory; the
		// appended slash lets later code join DB_NAME directly.
		this.dbPath = context.getDatabasePath(DB_NAME).getParent() + "/";
		try {
			// The key resource is Base64-decoded twice before being stored in AesHelper's static
			// key, which every later decrypt call uses; if decoding fails, the error is only
			// printed and the key keeps its previous value.
			AesHelper.key = decodeBase64(context.getResources().getString(
					R.string.data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a category's stored ls value once and consumes it: the first returned row with a
	 * non-zero ls is reset to 0 and its value returned, or 0 if there is none. With rows (ls=0,
	 * id=3) and (ls=7, id=5), it returns 7 and sets row 5's ls to 0, so a second call returns 0.
	 */
	public int takeLsByCategoryName(String table_name, String catName) {
		String sql = "select ls, id from " + table_name
				+ " where cat_id = ? and ls != 0";
		// String.valueOf binds a null catName as the text "null" rather than passing a null
		// argument.
		Cursor cur = database.rawQuery(sql, new String[] { String.valueOf(catName) });
		int ls = 0;
		if (cur != null) {
			if (cur.moveToFirst()) {
				ls = cur.getInt(0);
				database.execSQL("update " + table_name
						+ " set ls = 0 where id = " + cur.getInt(1));
			}
			cur.close();
		}
		return ls;
	}

	/**
	 * Counts the rows of a category whose given column holds a non-zero integer; for example,
	 * correct values 1, 0, 1 give 2. The table and column names are joined into the SQL text, so
	 * they must name real tables and columns.
	 */
	public int countByCategory(String tableName, String catName, String columnname) {
		String sql = "select " + columnname + " from " + tableName
				+ " where cat_id = ?";
		Cursor cur = database.rawQuery(sql, new String[] { String.valueOf(catName) });
		int ct = 0;
		if (cur != null) {
			ct = 0;
			if (cur.moveToFirst()) {
				do {
					if (cur.getInt(0) != 0)
						ct++;
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return ct;
	}

	/**
	 * Builds the question list for one practice set from que_table first and then from affers,
	 * both filtered by set_id, so general questions come before current-affairs ones. Text columns
	 * and ans are decrypted, while t_ans, the saved set-mode answer, is used as is. A decrypt
	 * failure propagates out and no list is returned.
	 */
	public ArrayList loadSetQuestions(int set_id)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sql = "Select que, a, b, c, d, t_ans, id, ans from que_table where set_id = "
				+ set_id;
		String sql2 = "Select que, a, b, c, d, t_ans, id, ans from affers where set_id = "
				+ set_id;
		Cursor cur = database.rawQuery(sql, new String[] {});
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					currentQuestion = new Question();
					currentQuestion.setQuestion(decrypt(cur.getString(0)));
					currentQuestion.setOptionA(decrypt(cur.getString(1)));
					currentQuestion.setOptionB(decrypt(cur.getString(2)));
					currentQuestion.setOptionC(decrypt(cur.getString(3)));
					currentQuestion.setOptionD(decrypt(cur.getString(4)));
					// t_ans is written as plain text by saveTUserAnswer, so it is read without
					// decrypting.
					currentQuestion.setUserAnswer(cur.getString(5));
					currentQuestion.setId(cur.getInt(6));
					currentQuestion.setAnswer(decrypt(cur.getString(7)));
					questions.add(currentQuestion);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		Cursor cur2 = database.rawQuery(sql2, new String[] {});
		if (cur2 != null) {
			if (cur2.moveToFirst()) {
				do {
					currentQuestion = new Question();
					currentQuestion.setQuestion(decrypt(cur2.getString(0)));
					currentQuestion.setOptionA(decrypt(cur2.getString(1)));
					currentQuestion.setOptionB(decrypt(cur2.getString(2)));
					currentQuestion.setOptionC(decrypt(cur2.getString(3)));
					currentQuestion.setOptionD(decrypt(cur2.getString(4)));
					currentQuestion.setUserAnswer(cur2.getString(5));
					currentQuestion.setId(cur2.getInt(6));
					currentQuestion.setAnswer(decrypt(cur2.getString(7)));
					questions.add(currentQuestion);
				} while (cur2.moveToNext());
			}
			cur2.close();
		}
		return questions;
	}

	/**
	 * Reads every row of the table by column position, so the table's first three columns must be
	 * id, the encrypted title and ls; PractisScreen uses it for set_table.
	 */
	public ArrayList loadItemsWithLs(String table_name)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sql = "select * from " + table_name;
		Cursor cur = database.rawQuery(sql, new String[] {});
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					Question item = new Question();
					item.setId(cur.getInt(0));
					item.setTitle(decrypt(cur.getString(1)));
					// ls is kept as read, without the reset that takeLsByCategoryId and takeTls
					// perform.
					item.setLs(cur.getInt(2));
					questions.add(item);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return questions;
	}

	/**
	 * Marks one question as answered correctly in practice mode and clears the incorrect and skip
	 * flags, so only one of the three flags is set.
	 */
	public void markCorrect(String table_name, int queId) {
		String sql = "update " + table_name
				+ " set correct = 1, incorrect = 0, skip = 0 where id = "
				+ queId;
		database.execSQL(sql);
	}

	/**
	 * Stores an ls value on row qId; takeLsByCategoryName and takeLsByCategoryId later read it
	 * back once and reset it to 0.
	 */
	public void setLs(String table_name, int qId, int ls) {
		String sql = "update " + table_name + " set ls = " + ls + " where id = " + qId;
		LogHelper.logError("setLs", ">> " + sql);
		database.execSQL(sql);
	}

	/**
	 * String.valueOf writes a null answer as the text "null", the same marker the reset methods
	 * store for an unanswered question.
	 */
	public void saveUserAnswer(String table_name, int queId, String ans) {
		String sql = "update " + table_name + " set user_ans = ? where id = " + queId;
		database.execSQL(sql, new Object[] { String.valueOf(ans) });
	}

	/**
	 * Loads a category's que_table questions. Unlike loadSetQuestions, the column order here puts
	 * ans at 5 and user_ans at 7, so the indices below differ.
	 */
	public ArrayList loadCategoryQuestions(int catId)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sql = "Select que, a, b, c, d, ans, id, user_ans from que_table where cat_id = "
				+ catId;
		Cursor cur = database.rawQuery(sql, new String[] {});
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					currentQuestion = new Question();
					currentQuestion.setQuestion(decrypt(cur.getString(0)));
					currentQuestion.setOptionA(decrypt(cur.getString(1)));
					currentQuestion.setOptionB(decrypt(cur.getString(2)));
					currentQuestion.setOptionC(decrypt(cur.getString(3)));
					currentQuestion.setOptionD(decrypt(cur.getString(4)));
					currentQuestion.setAnswer(decrypt(cur.getString(5)));
					currentQuestion.setUserAnswer(cur.getString(7));
					currentQuestion.setId(cur.getInt(6));
					questions.add(currentQuestion);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return questions;
	}

	/**
	 * Loads id and decrypted title pairs from a title table such as category or title_affers,
	 * returning Question objects that carry only id and title.
	 */
	public ArrayList loadTitles(String table_name)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sql = "select id, title from " + table_name;
		Cursor cur = database.rawQuery(sql, new String[] {});
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					Question item = new Question();
					item.setId(cur.getInt(0));
					item.setTitle(decrypt(cur.getString(1)));
					questions.add(item);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return questions;
	}

	/**
	 * Practice-mode counterpart of markCorrect that sets only the incorrect flag.
	 */
	public void markIncorrect(String table_name, int queId) {
		String sql = "update " + table_name + " set correct = 0, incorrect = 1, skip = 0 where id = "
				+ queId;
		database.execSQL(sql);
	}

	/**
	 * Set-mode counterpart of setLs that writes the tls column; it logs under the same tag as
	 * setLs.
	 */
	public void setTls(String table_name, int qId, int tls) {
		String sql = "update " + table_name + " set tls = " + tls
				+ " where id = " + qId;
		LogHelper.logError("setLs", ">> " + sql);
		database.execSQL(sql);
	}

	/**
	 * Saves a set-mode answer into t_ans; a null answer is stored as the text "null".
	 */
	public void saveTUserAnswer(String table_name, int queId, String ans) {
		String sql = "update " + table_name + " set t_ans = ? where id = "
				+ queId;
		database.execSQL(sql, new Object[] { String.valueOf(ans) });
	}

	/**
	 * Checks only that the file is present, not its contents or version.
	 */
	public boolean databaseExists() {
		return new File(dbPath + DB_NAME).exists();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Same count as countByCategory, but with a numeric cat_id placed directly in the SQL.
	 */
	public int countNonZeroByCategoryId(String tableName, int catId,
			String columnname) {
		String sql = "select " + columnname + " from " + tableName
				+ " where cat_id = " + catId;
		Cursor cur = database.rawQuery(sql, new String[] {});
		int ct = 0;
		if (cur != null) {
			ct = 0;
			if (cur.moveToFirst()) {
				do {
					if (cur.getInt(0) != 0)
						ct++;
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return ct;
	}

	/**
	 * Loads a current-affairs category by its cat_id text; the column order matches
	 * loadCategoryQuestions, with ans at 5 and user_ans at 7.
	 */
	public ArrayList loadAffersQuestions(String catname)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sql = "Select que, a, b, c, d, ans, id, user_ans from affers where cat_id = ?";
		Cursor cur = database.rawQuery(sql, new String[] { String.valueOf(catname) });
		if (cur != null) {
			if (cur.moveToFirst()) {
				do {
					currentQuestion = new Question();
					currentQuestion.setQuestion(decrypt(cur.getString(0)));
					currentQuestion.setOptionA(decrypt(cur.getString(1)));
					currentQuestion.setOptionB(decrypt(cur.getString(2)));
					currentQuestion.setOptionC(decrypt(cur.getString(3)));
					currentQuestion.setOptionD(decrypt(cur.getString(4)));
					currentQuestion.setAnswer(decrypt(cur.getString(5)));
					currentQuestion.setUserAnswer(cur.getString(7));
					currentQuestion.setId(cur.getInt(6));
					questions.add(currentQuestion);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return questions;
	}

	/**
	 * Copies the asset database only when no file exists yet, so a file already on the device is
	 * replaced only after onUpgrade deletes it.
	 */
	public void prepareDatabase() {
		if (!databaseExists()) {
			// Opening through SQLiteOpenHelper creates the databases directory and a database
			// file; close releases it before the copy overwrites it.
			this.getReadableDatabase();
			close();
			try {
				// A failed copy is ignored and leaves the file created above in place.
				copyDatabaseFromAssets();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Sets the attempt column of one set_table row to 1.
	 */
	public void resetAttempt(int setId) {
		String sql = "update set_table set attempt = 1 where id = " + setId;
		database.execSQL(sql);
	}

	/**
	 * Clears set-mode progress for every question of the set in the given table, storing the text
	 * 'null' in t_ans as the unanswered marker.
	 */
	public void resetSetProgress(String tableName, int set_id) {
		String sql = "update " + tableName + " set t_correct = 0, t_incorrect = 0, t_skip = 0, t_ans = 'null' where set_id = "
				+ set_id;
		database.execSQL(sql);
	}

	/**
	 * Counts the rows of a set whose given column is non-zero; this is the set-mode counterpart of
	 * countNonZeroByCategoryId.
	 */
	public int countNonZeroBySet(String tableName, int setId, String columnname) {
		String sql = "select " + columnname + " from " + tableName
				+ " where set_id = " + setId;
		Cursor cur = database.rawQuery(sql, new String[] {});
		int ct = 0;
		if (cur != null) {
			ct = 0;
			if (cur.moveToFirst()) {
				do {
					if (cur.getInt(0) != 0)
						ct++;
				} while (cur.moveToNext());
			}
			cur.close();
		}
		return ct;
	}

	/**
	 * Streams the asset file into dbPath + DB_NAME, replacing any file already there.
	 */
	public void copyDatabaseFromAssets() throws IOException {

		InputStream inputStream = context.getResources().getAssets()
				.open(DB_NAME);
		OutputStream outputStream = new FileOutputStream(dbPath + DB_NAME);

		int length;
		// The buffer is sized from available(), and the loop writes each chunk read until read
		// returns 0 or -1.
		byte[] buffer = new byte[inputStream.available()];
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}

		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Deleting the file makes databaseExists false, so prepareDatabase copies a fresh asset
		// file and any progress stored in the old file is lost.
		if (oldVersion < newVersion) {
			File databaseFile = new File(dbPath + DB_NAME);
			if (databaseFile.exists()) {
				databaseFile.delete();
				try {
					prepareDatabase();
				} catch (Exception e) {
				}
			}
		}
	}

	public void openDatabase() {
		// Opens the file directly by path rather than through getWritableDatabase, so
		// SQLiteOpenHelper's version check and onUpgrade do not run for this connection.
		database = SQLiteDatabase.openDatabase(
				dbPath + DB_NAME, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	/**
	 * Resets practice-mode flags and stored answers for a que_table category, writing the text
	 * 'null' as the unanswered marker.
	 */
	public void resetCategoryQuestions(int catId) {
		String sql = "update que_table set correct = 0, incorrect = 0, skip = 0, user_ans = 'null' where cat_id = "
				+ catId;
		database.execSQL(sql);
	}

	/**
	 * Same reset for affers rows, with the category bound as a text argument.
	 */
	public void resetAffersQuestions(String catname) {
		String sql = "update affers set correct = 0, incorrect = 0, skip = 0, user_ans = 'null' where cat_id = ?";
		database.execSQL(sql, new Object[] { String.valueOf(catname) });
	}

	/**
	 * Set-mode counterpart of markCorrect, working on the t_ columns.
	 */
	public void markTCorrect(String table_name, int queId) {
		String sql = "update " + table_name
				+ " set t_correct = 1, t_incorrect = 0, t_skip = 0 where id = " + queId;
		database.execSQL(sql);
	}

	/**
	 * Delegates to AesHelper with the static key set in the constructor, so it relies on a
	 * DatabaseHelper having been constructed first.
	 */
	public String decrypt(String value)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return AesHelper.decrypt(value);
	}

	/**
	 * Builds one list of categories from the category table followed by title_affers. The entries
	 * carry no marker of their source table, so only their position separates the two groups.
	 */
	public ArrayList loadAllCategories()
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		questions = new ArrayList();
		String sqls = "select id, title from category";
		Cursor curs = database.rawQuery(sqls, new String[] {});
		if (curs != null) {
			if (curs.moveToFirst()) {
				do {
					Question item = new Question();
					item.setId(curs.getInt(0));
					item.setTitle(decrypt(curs.getString(1)));
					questions.add(item);
				} while (curs.moveToNext());
			}
			curs.close();
		}
		String sqlsa = "select id, title from title_affers";
		Cursor cursa = database.rawQuery(sqlsa, new String[] {});
		if (cursa != null) {
			if (cursa.moveToFirst()) {
				do {
					Question item = new Question();
					item.setId(cursa.getInt(0));
					item.setTitle(decrypt(cursa.getString(1)));
					questions.add(item);
				} while (cursa.moveToNext());
			}
			cursa.close();
		}
		return questions;
	}

	/**
	 * Set-mode counterpart of markIncorrect.
	 */
	public void markTIncorrect(String tableName, int queId) {
		String sql = "update " + tableName + " set t_correct = 0, t_incorrect = 1, t_skip = 0 where id = " + queId;
		database.execSQL(sql);
	}

	/**
	 * Same consume-once read as takeLsByCategoryName, with a numeric category id placed in the
	 * SQL.
	 */
	public int takeLsByCategoryId(String tableName, int catId) {
		String sql = "select ls, id from " + tableName + " where cat_id = " + catId + " and ls != 0";
		Cursor cur = database.rawQuery(sql, new String[] {});
		int ls = 0;
		if (cur != null) {
			if (cur.moveToFirst()) {
				ls = cur.getInt(0);
				database.execSQL("update " + tableName + " set ls = 0 where id = " + cur.getInt(1));
			}
			cur.close();
		}
		return ls;
	}

	/**
	 * Applies Base64 decoding and UTF-8 conversion twice, for i = 0 and 1, so the input must be
	 * encoded twice to come back as the intended text.
	 */
	public String decodeBase64(String str) throws UnsupportedEncodingException {
		int i = 0;
		while (i <= 1) {
			str = new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
			i++;
		}
		return str;
	}

	/**
	 * Consume-once read of a set's tls value: returns the first non-zero tls and resets that row's
	 * tls to 0, or returns 0 when none is set; setTls is what stores the value.
	 */
	public int takeTls(String table_name, int setId) {
		String sql = "select tls, id from " + table_name + " where set_id = " + setId + " and tls != 0";
		Cursor cur = database.rawQuery(sql, new String[] {});
		int ls = 0;
		if (cur != null) {
			if (cur.moveToFirst()) {
				ls = cur.getInt(0);
				database.execSQL("update " + table_name + " set tls = 0 where id = " + cur.getInt(1));
				LogHelper.logError("getTLs", "que : update " + table_name + " set tls = 0 where id = " + cur.getInt(1));
			}
			cur.close();
		}
		return ls;
	}
}
