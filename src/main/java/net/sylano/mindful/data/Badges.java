/*
 * Defines the app's achievement badges as an enum. Each constant pairs its own numeric value with
 * a drawable id and string resource ids for its name and description. list() returns every
 * constant in declaration order as a new list. Callers get ids from the getters and resolve them
 * through Android resources.
 */
package net.sylano.mindful.data;

import java.util.ArrayList;
import java.util.List;

import net.sylano.mindful.R;

/**
 * Lists all the badges in the app
 *
 */
public class Badges {

	/**
	 * Achievements
	 */
	public enum Badge {
		/**
		 * The first argument is the badge's own value, which runs 1 to 17 in declaration order. It
		 * differs from ordinal(), which starts at 0: ONE_MINUTE has value 1 but ordinal 0.
		 */
		ONE_MINUTE(1, R.drawable.badge_1_minute, R.string.badge_name_one_minute, R.string.badge_description_one_minute),
		TWO_MINUTES(2, R.drawable.badge_2_minutes, R.string.badge_name_two_minutes,
				R.string.badge_description_two_minutes),
		FIVE_MINUTES(3, R.drawable.badge_5_minutes, R.string.badge_name_five_minutes,
				R.string.badge_description_five_minutes),
		TEN_MINUTES(4, R.drawable.badge_10_minutes, R.string.badge_name_ten_minutes,
				R.string.badge_description_ten_minutes),
		EARLY_RISER(5, R.drawable.badge_early_riser, R.string.badge_name_early_riser,
				R.string.badge_description_early_riser),
		NIGHT_OWL(6, R.drawable.badge_night_owl, R.string.badge_name_night_owl,
				R.string.badge_description_night_owl),
		TSF_CHALLENGE(7, R.drawable.badge_365_day_challenge, R.string.badge_name_three_sixty_five,
				R.string.badge_description_three_sixty_five),
		NEW_YEAR(8, R.drawable.badge_new_year, R.string.badge_name_new_year,
				R.string.badge_description_new_year),
		STREAK_ONE(9, R.drawable.badge_streak_1, R.string.badge_name_streak_1,
				R.string.badge_description_streak_1),
		STREAK_TWO(10, R.drawable.badge_streak_2, R.string.badge_name_streak_2,
				R.string.badge_description_streak_2),
		STREAK_THREE(11, R.drawable.badge_streak_3, R.string.badge_name_streak_3,
				R.string.badge_description_streak_3),
		ONE_MONTH(12, R.drawable.badge_month, R.string.badge_name_one_month,
				R.string.badge_description_one_month),
		// Special date achievements
		CHRISTMAS(13, R.drawable.badge_christmas, R.string.badge_name_christmas,
				R.string.badge_description_christmas),
		AMERICAN_PIE(14, R.drawable.badge_pie_day, R.string.badge_name_american_pie,
				R.string.badge_description_american_pie),
		LEAP_YEAR(15, R.drawable.badge_leap, R.string.badge_name_leap_year,
				R.string.badge_description_leap_year),
		FOUR_LEAF_CLOVER(16, R.drawable.badge_st_patricks_day, R.string.badge_name_st_paddys,
				R.string.badge_description_st_paddys),
		BOXING(17, R.drawable.badge_boxing, R.string.badge_name_boxing_day,
				R.string.badge_description_boxing_day);

		// Internal value of the enum
		private final int value;

		// Reference to the id of the image to display for achievement
		private final int image;

		// Stores the string id for this badge name from string resource file
		private final int name;

		// Stores the string id for this badge description from string resource file
		private final int description;

		/**
		 * Stores the ids unchanged. Nothing checks that values are unique, so a new constant needs
		 * an unused value chosen by hand.
		 */
		Badge(int value, int image, int name, int description) {
			this.value = value;
			this.image = image;
			this.name = name;
			this.description = description;
		}

		/**
		 * Returns the value given at construction, not ordinal().
		 */
		public int getValue() { return value; }

		/**
		 * Returns a drawable resource id, which still has to be resolved through Resources before
		 * it can be shown.
		 */
		public int getImage() {
			return image;
		}

		/**
		 * Returns a string resource id, not text. It is distinct from Enum.name(), which gives the
		 * constant's identifier.
		 */
		public int getName() {
			return name;
		}

		public int getDescription() {
			return description;
		}
	}

	/**
	 * Returns a list of all achievement badges used for this app
	 *
	 * @return list
	 */
	public static List<Badge> list() {
		// Builds a new mutable ArrayList on every call, so a caller that changes its copy affects
		// no other caller.
		List<Badge> list = new ArrayList<Badge>();

		list.add(Badge.ONE_MINUTE);
		list.add(Badge.TWO_MINUTES);
		list.add(Badge.FIVE_MINUTES);
		list.add(Badge.TEN_MINUTES);
		list.add(Badge.EARLY_RISER);
		list.add(Badge.NIGHT_OWL);
		list.add(Badge.TSF_CHALLENGE);
		list.add(Badge.NEW_YEAR);
		list.add(Badge.STREAK_ONE);
		list.add(Badge.STREAK_TWO);
		list.add(Badge.STREAK_THREE);
		list.add(Badge.ONE_MONTH);
		list.add(Badge.CHRISTMAS);
		list.add(Badge.AMERICAN_PIE);
		list.add(Badge.LEAP_YEAR);
		list.add(Badge.FOUR_LEAF_CLOVER);
		// This list is written out by hand rather than taken from values(). A constant added to
		// the enum must also be added here, or it will be missing from the list.
		list.add(Badge.BOXING);

		return list;
	}
}
