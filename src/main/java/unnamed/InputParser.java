/*
 * Static helpers that turn free text into values. parsePoint reads an x|y pair, distance measures
 * between two points, and formatTime prints a time with milliseconds. parseWhen pulls a date and a
 * time out of one phrase. It finds the time first and cuts it out of the text before looking for a
 * date, so the date search cannot reuse the time's digits. pickBestOption chooses a key by weight
 * from two maps, walking a given order.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class InputParser {
    /**
     * Up to three digits, a pipe, then up to three digits, with optional spaces around the pipe.
     * For example, '12 | 345' gives groups 12 and 345.
     */
    public static final CommandLog coordinatePattern = new CommandLog("(\\d{1,3})\\s*\\|\\s*(\\d{1,3})");

    public static Coordinates parsePoint(String text) {
        Intrinsics.checkNotNullParameter(text, "texto");
        Matcher matcher = ((Pattern) coordinatePattern.pattern).matcher(text);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        // A null result means no match. When found, both groups are required and hold one to three
        // digits, so parseInt cannot fail.
        MatchSequence matchResult = LangUtils.matchFrom(matcher, 0, text);
        if (matchResult != null) {
            return new Coordinates(Integer.parseInt((String) matchResult.getMatches().get(1)), Integer.parseInt((String) matchResult.getMatches().get(2)));
        }
        return null;
    }

    public static double distance(Coordinates a, Coordinates b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Euclidean distance. For example, (0,0) and (3,4) give 5.0.
        double dX = a.x - b.x;
        double dY = a.y - b.y;
        return Math.sqrt((dY * dY) + (dX * dX));
    }

    public static String formatTime(LocalTime h) {
        Intrinsics.checkNotNullParameter(h, "h");
        // Nanoseconds divided by 1,000,000 give whole milliseconds, dropping the rest. For
        // example, 9:05:03 plus 7,500,000 ns prints 09:05:03:007.
        return String.format("%02d:%02d:%02d:%03d", Arrays.copyOf(new Object[]{Integer.valueOf(h.getHour()), Integer.valueOf(h.getMinute()), Integer.valueOf(h.getSecond()), Integer.valueOf(h.getNano() / 1000000)}, 4));
    }

    /**
     * Returns a Pair of (date or null, time or null) judged against hoje as today. The input is
     * lowercased with Locale.ROOT so the keyword checks below ignore case.
     */
    public static Pair parseWhen(String input, LocalDate hoje) {
        LocalDate dateWithMonth;
        Intrinsics.checkNotNullParameter(hoje, "hoje");
        String inputLower = input.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(inputLower, "toLowerCase(...)");
        // Hour and minute are required; seconds are optional; then an optional fraction after ':',
        // '.' or ','. For example, '14:30:05.5' gives groups 14, 30, 05 and 5.
        Pattern compile = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?(?:[:.,](\\d{1,3}))?");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher2 = compile.matcher(inputLower);
        Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
        MatchSequence matchResult = LangUtils.matchFrom(matcher2, 0, inputLower);
        LocalTime time = null;
        if (matchResult != null) {
            List<String> matches = matchResult.getMatches();
            try {
                int hour = Integer.parseInt(matches.get(1));
                int minute = Integer.parseInt(matches.get(2));
                String second = matches.get(3);
                // An empty group means no seconds were given, so it counts as 0.
                if (second.length() == 0) {
                    second = "0";
                }
                int sec = Integer.parseInt(second);
                String ms = matches.get(4);
                if (ms.length() == 0) {
                    ms = "0";
                }
                // The fraction is right-padded to three digits so it reads as milliseconds: '5'
                // becomes 500 and '05' becomes 50.
                String trimmedMs = StringsKt.take(StringsKt.padEnd(ms, 3, '0'), 3);
                // Out-of-range parts such as 25:00 make LocalTime.of throw. The catch leaves time
                // null, and date parsing still goes on.
                time = LocalTime.of(hour, minute, sec, Integer.parseInt(trimmedMs) * 1000000);
            } catch (Throwable th) {
                ResultUtils.createFailure(th);
            }
        }
        if (matchResult != null) {
            // Remove the matched time so its digits are not read as a date
            Matcher timeMatcher = matchResult.matcher;
            // until yields start..end-1, so last+1 restores the exclusive end. The matched span is
            // then spliced out; for example, 'amanhã 14:30' leaves 'amanhã '.
            IntRange range = RangesKt.until(timeMatcher.start(), timeMatcher.end());
            Intrinsics.checkNotNullParameter(range, "range");
            int startIndex = range.getFirst();
            int endIndex = range.getLast() + 1;
            if (endIndex < startIndex) {
                throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
            }
            CharSequence remaining;
            if (endIndex == startIndex) {
                remaining = inputLower.subSequence(0, inputLower.length());
            } else {
                StringBuilder builder = new StringBuilder(inputLower.length() - (endIndex - startIndex));
                builder.append(inputLower, 0, startIndex);
                builder.append(inputLower, endIndex, inputLower.length());
                remaining = builder;
            }
            inputLower = remaining.toString();
        }
        // Keywords are checked before numeric dates, tomorrow first, so text naming both tomorrow
        // and today yields tomorrow.
        Pattern compile2 = Pattern.compile("amanh[ãa]|tomorrow");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        Intrinsics.checkNotNullParameter(inputLower, "input");
        if (compile2.matcher(inputLower).find()) {
            dateWithMonth = hoje.plusDays(1);
        } else {
            Pattern compile3 = Pattern.compile("hoje|today");
            Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
            if (compile3.matcher(inputLower).find()) {
                dateWithMonth = hoje;
            } else {
                // Day, then month, then an optional year, separated by '.', '/' or '-'. For
                // example, '5/3' reads as day 5 of month 3.
                Pattern compile4 = Pattern.compile("(\\d{1,2})[./-](\\d{1,2})(?:[./-](\\d{2,4}))?");
                Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
                Matcher matcher3 = compile4.matcher(inputLower);
                Intrinsics.checkNotNullExpressionValue(matcher3, "matcher(...)");
                MatchSequence matchResult2 = LangUtils.matchFrom(matcher3, 0, inputLower);
                if (matchResult2 != null) {
                    List<String> dateGroups = matchResult2.getMatches();
                    boolean yearSpecified = dateGroups.get(3).length() > 0;
                    // A two-digit year gets '20' prefixed, so '24' becomes 2024. Three or four
                    // digits are used as they stand. With no year, hoje's year is used.
                    int targetYear = yearSpecified ? Integer.parseInt(dateGroups.get(3).length() == 2 ? "20".concat(dateGroups.get(3)) : dateGroups.get(3)) : hoje.getYear();
                    Object obj;
                    try {
                        // Impossible dates such as 31/02 throw here. They become a failure value
                        // and then a null date below.
                        obj = LocalDate.of(targetYear, Integer.parseInt(dateGroups.get(2)), Integer.parseInt(dateGroups.get(1)));
                    } catch (Throwable th2) {
                        obj = ResultUtils.createFailure(th2);
                    }
                    boolean failed = obj instanceof ResultFailure;
                    Object value = obj;
                    if (failed) {
                        value = null;
                    }
                    LocalDate date = (LocalDate) value;
                    if (date != null) {
                        LocalDate adjustedDate = date;
                        // With no year given, a date more than 180 days before hoje moves to next
                        // year. For example, with hoje in late December, '5/1' first gives 5
                        // January of this year, which is far back, so it becomes 5 January of next
                        // year.
                        if (!yearSpecified) {
                            LocalDate limitDate = hoje.minusDays(180);
                            if (date.isBefore(limitDate)) {
                                adjustedDate = date.plusYears(1);
                            }
                        }
                        dateWithMonth = adjustedDate;
                    } else {
                        dateWithMonth = null;
                    }
                } else {
                    dateWithMonth = null;
                }
            }
        }
        return new Pair(dateWithMonth, time);
    }

    /**
     * Walks keys in ordem's order and keeps the key with the highest positive weight whose option
     * level is non-empty and not '0'. Returns (key, weight), or null when no key qualifies. On a
     * tie the earlier key stays, since only a strictly greater weight replaces it.
     */
    public static Pair pickBestOption(LinkedHashMap options, LinkedHashMap weights, String context, ArrayList ordem) {
        Intrinsics.checkNotNullParameter(context, "tipo");
        Intrinsics.checkNotNullParameter(ordem, "ordem");
        double value = 0.0d;
        String highestKey = "";
        for (Object item : ordem) {
            String key = (String) item;
            String level = (String) options.get(key);
            if (level != null) {
                Double weight = (Double) weights.get(key);
                if (weight != null && weight.doubleValue() > 0.0d && level.length() != 0 && !level.equals("0")) {
                    // In the 'Apoio' context a level is not checked for being a positive number.
                    // The knight check only decides whether knight overrides the current best.
                    if (context.equals("Apoio")) {
                        boolean knightAvailable = false;
                        if (Intrinsics.areEqual(key, "knight")) {
                            if (level.equals("all")) {
                                knightAvailable = true;
                            } else {
                                Integer count = StringsKt.toIntOrNull(level);
                                knightAvailable = (count != null ? count.intValue() : 0) > 0;
                            }
                        }
                        // An available knight is taken regardless of the current best weight
                        if (knightAvailable || highestKey.length() == 0 || weight.doubleValue() > value) {
                            // For example, order knight then spear, with weights 1 and 5, picks
                            // spear. Order spear then knight picks knight at weight 1, if knight's
                            // level is available.
                            highestKey = key;
                            value = weight.doubleValue();
                        }
                    } else {
                        boolean available = true;
                        // Outside 'Apoio', 'all' counts as available, and any other level must
                        // parse to a positive integer: '3' qualifies, while 'abc' and '-1' do not.
                        if (!level.equals("all")) {
                            Integer count = StringsKt.toIntOrNull(level);
                            if ((count != null ? count.intValue() : 0) <= 0) {
                                available = false;
                            }
                        }
                        if (available && (highestKey.length() == 0 || weight.doubleValue() > value)) {
                            highestKey = key;
                            value = weight.doubleValue();
                        }
                    }
                }
            }
        }
        if (highestKey.length() == 0) {
            return null;
        }
        return new Pair(highestKey, Double.valueOf(value));
    }
}
