/*
 * Picks one quote per date by taking the day of year modulo the length of the quotes array. For
 * example, day 40 with 30 quotes gives index 10.
 */
package net.sylano.mindful.quotes;

import android.content.Context;

import java.util.Calendar;

import net.sylano.mindful.R;

public class QuoteHelper {
    private Context mContext;

    public QuoteHelper(Context mContext) {
        this.mContext = mContext;
    }

    public String getQuote(Calendar cal) {
        String[] quotes;
        quotes = mContext.getResources().getStringArray(R.array.quotes);

        int index = cal.get(Calendar.DAY_OF_YEAR) % quotes.length;
        return quotes[index];
    }
}
