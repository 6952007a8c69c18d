/*
 * Stand-in for the Datamuse web API (api.datamuse.com/words): a plain spelling-to-sound key used
 * by the local server for "sl" (sounds like) and "rel_rhy" (rhymes). English spelling rules only,
 * no pronunciation dictionary.
 */
package stubs.datamuse;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Turns a spelling into a rough sound key. Consonant sounds are lower-case letters plus C (ch),
 * S (sh), T (th) and N (ng); short vowels are a e i o u, long vowels A E I O U, W is the "ou"
 * sound, Y the "oi" sound and R the "er/ir/ur" sound.
 */
final class SoundKey {
    private static final String VOWEL_CODES = "aeiouAEIOUWYR";
    /** Vowel letter pairs read as one sound. */
    private static final List<String> VOWEL_PAIRS = Arrays.asList("ee", "ea", "ei", "ie", "ai", "ay", "ey", "oa",
            "oe", "oo", "ew", "ue", "ui", "ou", "ow", "oi", "oy", "au", "aw");

    private SoundKey() {
    }

    static String of(String word) {
        StringBuilder letters = new StringBuilder();
        for (char c : word.toLowerCase(Locale.ROOT).toCharArray()) {
            if (c >= '0' && c <= '9') {
                // "element 104" and the like have no spoken form here.
                return "";
            }
            if (c >= 'a' && c <= 'z') {
                letters.append(c);
            }
        }
        String s = letters.toString();
        if (s.isEmpty()) {
            return "";
        }
        if (s.startsWith("kn") || s.startsWith("gn") || s.startsWith("pn") || s.startsWith("wr")
                || s.startsWith("ps") || s.startsWith("pt")) {
            s = s.substring(1);
        } else if (s.startsWith("x")) {
            s = "z" + s.substring(1);
        }
        if (s.endsWith("mb")) {
            s = s.substring(0, s.length() - 1);
        }
        int magic = magicVowel(s);
        StringBuilder key = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            i = isVowelAt(s, i) ? vowel(s, i, magic, key) : consonant(s, i, key);
        }
        StringBuilder collapsed = new StringBuilder();
        for (int j = 0; j < key.length(); j++) {
            if (j == 0 || key.charAt(j) != key.charAt(j - 1)) {
                collapsed.append(key.charAt(j));
            }
        }
        return collapsed.toString();
    }

    /**
     * The part that has to match for a rhyme: from the last vowel sound to the end, or from the
     * vowel before it when the word ends in an unstressed vowel ("happy" gives "apE").
     */
    static String rhymePart(String key) {
        int v = lastVowel(key, key.length() - 1);
        if (v < 0) {
            return key;
        }
        if (v == key.length() - 1 && "Eia".indexOf(key.charAt(v)) >= 0) {
            int previous = lastVowel(key, v - 1);
            if (previous >= 0) {
                v = previous;
            }
        }
        return key.substring(v);
    }

    /** Edit distance where swapping one vowel sound for another costs half. */
    static double distance(String a, String b) {
        double[] previous = new double[b.length() + 1];
        double[] current = new double[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                char x = a.charAt(i - 1);
                char y = b.charAt(j - 1);
                double swap = x == y ? 0 : (isVowelCode(x) && isVowelCode(y) ? 0.5 : 1);
                current[j] = Math.min(Math.min(previous[j] + 1, current[j - 1] + 1), previous[j - 1] + swap);
            }
            double[] t = previous;
            previous = current;
            current = t;
        }
        return previous[b.length()];
    }

    static boolean isVowelCode(char c) {
        return VOWEL_CODES.indexOf(c) >= 0;
    }

    private static int lastVowel(String key, int from) {
        for (int i = from; i >= 0; i--) {
            if (isVowelCode(key.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isVowelChar(char c) {
        return "aeiou".indexOf(c) >= 0;
    }

    private static boolean isVowelAt(String s, int i) {
        char c = s.charAt(i);
        if (isVowelChar(c)) {
            return true;
        }
        // "y" is a consonant at the start and before a vowel ("yes", "beyond").
        return c == 'y' && i > 0 && (i + 1 == s.length() || !isVowelChar(s.charAt(i + 1)));
    }

    private static boolean hasVowelBefore(String s, int i) {
        for (int j = 0; j < i; j++) {
            if (isVowelAt(s, j)) {
                return true;
            }
        }
        return false;
    }

    /** Index of the vowel lengthened by a final silent "e" ("nite", "hope"), or -1. */
    private static int magicVowel(String s) {
        int n = s.length();
        if (n < 3 || s.charAt(n - 1) != 'e') {
            return -1;
        }
        char consonant = s.charAt(n - 2);
        if (isVowelChar(consonant) || "wxy".indexOf(consonant) >= 0 || !isVowelChar(s.charAt(n - 3))) {
            return -1;
        }
        if (n >= 4 && VOWEL_PAIRS.contains(s.substring(n - 4, n - 2))) {
            return -1;
        }
        return n - 3;
    }

    private static int vowel(String s, int i, int magic, StringBuilder key) {
        int n = s.length();
        if (s.startsWith("eigh", i)) {
            key.append('A');
            return i + 4;
        }
        if (s.startsWith("igh", i)) {
            key.append('I');
            return i + 3;
        }
        if (s.startsWith("augh", i) || s.startsWith("ough", i)) {
            key.append('o');
            return i + 4;
        }
        boolean endsAfterPair = i + 2 == n;
        String pair = i + 1 < n ? s.substring(i, i + 2) : "";
        switch (pair) {
            case "ee":
            case "ea":
            case "ei":
                key.append('E');
                return i + 2;
            case "ie":
                key.append(endsAfterPair ? 'I' : 'E');
                return i + 2;
            case "ai":
            case "ay":
                key.append('A');
                return i + 2;
            case "ey":
                key.append(endsAfterPair ? 'E' : 'A');
                return i + 2;
            case "oa":
            case "oe":
                key.append('O');
                return i + 2;
            case "oo":
            case "ew":
            case "ue":
            case "ui":
                key.append('U');
                return i + 2;
            case "ou":
                key.append('W');
                return i + 2;
            case "ow":
                key.append(endsAfterPair ? 'O' : 'W');
                return i + 2;
            case "oi":
            case "oy":
                key.append('Y');
                return i + 2;
            case "au":
            case "aw":
                key.append('o');
                return i + 2;
            default:
                break;
        }
        char c = s.charAt(i);
        if ((c == 'e' || c == 'i' || c == 'u') && i != magic && i + 1 < n && s.charAt(i + 1) == 'r'
                && (i + 2 == n || !isVowelChar(s.charAt(i + 2)))) {
            key.append('R');
            return i + 2;
        }
        if (c == 'e' && i == n - 1 && hasVowelBefore(s, i)) {
            return i + 1;
        }
        if (c == 'y') {
            key.append(i == n - 1 ? (hasVowelBefore(s, i) ? 'E' : 'I') : 'i');
            return i + 1;
        }
        key.append(i == magic ? Character.toUpperCase(c) : c);
        return i + 1;
    }

    private static int consonant(String s, int i, StringBuilder key) {
        int n = s.length();
        if (s.startsWith("tch", i)) {
            key.append('C');
            return i + 3;
        }
        if (s.startsWith("sch", i)) {
            key.append("sk");
            return i + 3;
        }
        if (s.startsWith("tion", i) || s.startsWith("sion", i) || s.startsWith("cian", i)) {
            key.append("Sn");
            return i + 4;
        }
        if (s.startsWith("ng", i) && (i + 2 == n || !isVowelChar(s.charAt(i + 2)))) {
            key.append('N');
            return i + 2;
        }
        String[][] pairs = {{"ch", "C"}, {"sh", "S"}, {"th", "T"}, {"ph", "f"}, {"wh", "w"}, {"ck", "k"},
                {"dg", "j"}, {"qu", "kw"}};
        for (String[] pair : pairs) {
            if (s.startsWith(pair[0], i)) {
                key.append(pair[1]);
                return i + 2;
            }
        }
        if (s.startsWith("gh", i)) {
            if (i == 0) {
                key.append('g');
            }
            return i + 2;
        }
        char c = s.charAt(i);
        char next = i + 1 < n ? s.charAt(i + 1) : ' ';
        boolean soft = next == 'e' || next == 'i' || next == 'y';
        switch (c) {
            case 'c':
                key.append(soft ? 's' : 'k');
                break;
            case 'g':
                key.append(soft ? 'j' : 'g');
                break;
            case 'q':
                key.append('k');
                break;
            case 'x':
                key.append("ks");
                break;
            case 'z':
                key.append('s');
                break;
            case 'h':
            case 'w':
                if (isVowelChar(next) || next == 'y') {
                    key.append(c);
                }
                break;
            default:
                key.append(c);
                break;
        }
        return i + 1;
    }
}
