/*
 * Stand-in for the Datamuse web API (api.datamuse.com/words): the word store behind the local
 * server. Everything is derived from WordNet 3.1 (extjwnl), loaded once per JVM on first use.
 */
package stubs.datamuse;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * WordNet lemmas with their senses, a popularity figure, a sound key, an index of which synset
 * definitions mention which word, and adjective-noun pairs read from the glosses and from
 * two-word noun lemmas. The query methods return raw relation scores per word.
 */
final class Lexicon {
    private static final int NOUN = 1;
    private static final int ADJECTIVE = 4;

    /** Function words, skipped when glosses are read for content words and adjective-noun pairs. */
    private static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "a", "an", "the", "and", "or", "but", "nor", "not", "no", "of", "in", "on", "at", "to", "for",
            "from", "by", "with", "without", "as", "into", "onto", "over", "under", "about", "after",
            "before", "between", "through", "during", "than", "then", "that", "this", "these", "those",
            "it", "its", "he", "she", "they", "them", "his", "her", "their", "we", "us", "our", "you",
            "your", "i", "me", "my", "who", "whom", "whose", "which", "what", "when", "where", "why",
            "how", "is", "are", "was", "were", "be", "been", "being", "am", "has", "have", "had",
            "having", "do", "does", "did", "done", "will", "would", "shall", "should", "can", "could",
            "may", "might", "must", "so", "such", "very", "too", "also", "all", "any", "some", "each",
            "every", "either", "neither", "both", "one", "other", "another", "more", "most", "less",
            "least", "much", "many", "few", "own", "same", "if", "up", "down", "out", "off", "there",
            "here", "etc", "e", "g", "usually", "especially", "often", "something", "someone", "used",
            "s", "above", "below", "near", "only", "like", "just", "even", "still", "well"));
    private static final Pattern SEGMENT_BREAK = Pattern.compile("[;,.:()\"!?\\[\\]]+");
    private static final Pattern TOKEN_BREAK = Pattern.compile("[^a-z'-]+");

    private static Lexicon instance;

    /** One WordNet lemma (lower case; multi-word lemmas use spaces). */
    static final class Entry {
        final String lemma;
        final List<Synset> senses = new ArrayList<>();
        /** Sense rank within its part of speech, parallel to senses. */
        final List<Integer> ranks = new ArrayList<>();
        int partsOfSpeech;
        int useCount;
        String soundKey;

        Entry(String lemma) {
            this.lemma = lemma;
        }

        /** Grows with the tagged-corpus count and the number of senses; used to order ties. */
        double popularity() {
            return 50 * Math.log1p(useCount + senses.size());
        }
    }

    private final Dictionary dictionary;
    private final Map<String, Entry> entries = new HashMap<>();
    private final List<Entry> all;
    private final List<Synset> synsets = new ArrayList<>();
    /** Base-form word -> ids of the synsets whose definition mentions it. */
    private final Map<String, int[]> mentionedIn = new HashMap<>();
    private final Map<String, Map<String, Integer>> nounsByAdjective = new HashMap<>();
    private final Map<String, Map<String, Integer>> adjectivesByNoun = new HashMap<>();
    private final Map<String, List<Entry>> byRhyme = new HashMap<>();
    private final Map<String, String> baseForms = new HashMap<>();

    static synchronized Lexicon get() throws JWNLException {
        if (instance == null) {
            instance = new Lexicon();
        }
        return instance;
    }

    private Lexicon() throws JWNLException {
        dictionary = Dictionary.getDefaultResourceInstance();
        for (POS pos : POS.getAllPOS()) {
            Iterator<IndexWord> it = dictionary.getIndexWordIterator(pos);
            while (it.hasNext()) {
                IndexWord indexWord = it.next();
                String lemma = normalize(indexWord.getLemma());
                Entry entry = entries.computeIfAbsent(lemma, Entry::new);
                entry.partsOfSpeech |= 1 << (pos.getId() - 1);
                int rank = 0;
                for (Synset sense : indexWord.getSenses()) {
                    entry.senses.add(sense);
                    entry.ranks.add(rank++);
                    for (Word word : sense.getWords()) {
                        if (normalize(word.getLemma()).equals(lemma)) {
                            entry.useCount += word.getUseCount();
                        }
                    }
                }
            }
        }
        all = new ArrayList<>(entries.values());
        all.sort((a, b) -> Double.compare(b.popularity(), a.popularity()));
    }

    /** Sound keys, built on the first sl or rel_rhy query. */
    private void readSounds() {
        if (!byRhyme.isEmpty()) {
            return;
        }
        for (Entry entry : all) {
            entry.soundKey = SoundKey.of(entry.lemma);
            if (!entry.soundKey.isEmpty()) {
                byRhyme.computeIfAbsent(SoundKey.rhymePart(entry.soundKey), k -> new ArrayList<>()).add(entry);
            }
        }
    }

    /** Gloss index and adjective-noun pairs, built on the first ml, rel_jja or rel_jjb query. */
    private void readGlosses() throws JWNLException {
        if (!synsets.isEmpty()) {
            return;
        }
        Map<String, List<Integer>> mentions = new HashMap<>();
        for (POS pos : POS.getAllPOS()) {
            Iterator<Synset> it = dictionary.getSynsetIterator(pos);
            while (it.hasNext()) {
                Synset synset = it.next();
                int id = synsets.size();
                synsets.add(synset);
                for (String token : new LinkedHashSet<>(contentWords(definition(synset.getGloss())))) {
                    mentions.computeIfAbsent(token, k -> new ArrayList<>()).add(id);
                }
                // Adjective directly before a noun, in the definition and in the usage examples.
                for (String segment : SEGMENT_BREAK.split(synset.getGloss().toLowerCase(Locale.ROOT))) {
                    String[] tokens = TOKEN_BREAK.split(segment.trim());
                    for (int i = 0; i + 1 < tokens.length; i++) {
                        String adjective = tokens[i];
                        if (STOP_WORDS.contains(adjective) || !has(adjective, ADJECTIVE)
                                || (i > 0 && tokens[i - 1].equals("to"))) {
                            continue;
                        }
                        String noun = nounForm(tokens[i + 1]);
                        if (noun != null && !noun.equals(adjective)) {
                            addPair(adjective, noun);
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, List<Integer>> e : mentions.entrySet()) {
            int[] ids = new int[e.getValue().size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = e.getValue().get(i);
            }
            mentionedIn.put(e.getKey(), ids);
        }
        readCompoundNouns();
    }

    /** Two-word noun lemmas such as "blue whale": an adjective lemma followed by a noun lemma. */
    private void readCompoundNouns() {
        for (Entry entry : all) {
            String[] parts = entry.lemma.split(" ");
            if (parts.length == 2 && (entry.partsOfSpeech & NOUN) != 0 && !STOP_WORDS.contains(parts[0])
                    && has(parts[0], ADJECTIVE) && has(parts[1], NOUN)) {
                addPair(parts[0], parts[1]);
            }
        }
    }

    private void addPair(String adjective, String noun) {
        nounsByAdjective.computeIfAbsent(adjective, k -> new HashMap<>()).merge(noun, 1, Integer::sum);
        adjectivesByNoun.computeIfAbsent(noun, k -> new HashMap<>()).merge(adjective, 1, Integer::sum);
    }

    private boolean has(String lemma, int partOfSpeech) {
        Entry entry = entries.get(lemma);
        return entry != null && (entry.partsOfSpeech & partOfSpeech) != 0;
    }

    /** The noun lemma for a token ("eyes" gives "eye"), or null when it is no noun. */
    private String nounForm(String token) {
        if (token.isEmpty() || STOP_WORDS.contains(token)) {
            return null;
        }
        if (has(token, NOUN)) {
            return token;
        }
        String[][] plurals = {{"ies", "y"}, {"ves", "f"}, {"ves", "fe"}, {"es", ""}, {"s", ""}};
        for (String[] plural : plurals) {
            if (token.endsWith(plural[0])) {
                String base = token.substring(0, token.length() - plural[0].length()) + plural[1];
                if (has(base, NOUN) && !STOP_WORDS.contains(base)) {
                    return base;
                }
            }
        }
        return null;
    }

    /** A lemma for an inflected token by plain suffix rules; the token itself when none fits. */
    private String baseForm(String token) {
        if (entries.containsKey(token)) {
            return token;
        }
        String cached = baseForms.get(token);
        if (cached != null) {
            return cached;
        }
        String result = token;
        String[][] rules = {{"ies", "y"}, {"ves", "f"}, {"ves", "fe"}, {"es", ""}, {"s", ""}, {"ied", "y"},
                {"ed", ""}, {"ed", "e"}, {"ing", ""}, {"ing", "e"}, {"er", ""}, {"est", ""}};
        for (String[] rule : rules) {
            if (token.endsWith(rule[0]) && token.length() > rule[0].length() + 1) {
                String stem = token.substring(0, token.length() - rule[0].length());
                String candidate = stem + rule[1];
                int n = stem.length();
                if (!entries.containsKey(candidate) && rule[1].isEmpty() && n > 2
                        && stem.charAt(n - 1) == stem.charAt(n - 2)) {
                    candidate = stem.substring(0, n - 1);
                }
                if (entries.containsKey(candidate)) {
                    result = candidate;
                    break;
                }
            }
        }
        baseForms.put(token, result);
        return result;
    }

    private List<String> contentWords(String text) {
        List<String> words = new ArrayList<>();
        for (String token : TOKEN_BREAK.split(text.toLowerCase(Locale.ROOT))) {
            token = trim(token);
            if (token.length() < 2 || STOP_WORDS.contains(token)) {
                continue;
            }
            String base = baseForm(token);
            if (!STOP_WORDS.contains(base)) {
                words.add(base);
            }
        }
        return words;
    }

    /** Drops a possessive "'s" and apostrophes or hyphens at either end. */
    private static String trim(String token) {
        int start = 0;
        int end = token.endsWith("'s") ? token.length() - 2 : token.length();
        while (start < end && (token.charAt(start) == '\'' || token.charAt(start) == '-')) {
            start++;
        }
        while (end > start && (token.charAt(end - 1) == '\'' || token.charAt(end - 1) == '-')) {
            end--;
        }
        return token.substring(start, end);
    }

    /** The definition part of a WordNet gloss, without the quoted usage examples. */
    static String definition(String gloss) {
        int quote = gloss.indexOf('"');
        String text = quote >= 0 ? gloss.substring(0, quote) : gloss;
        text = text.trim();
        while (text.endsWith(";")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    static String normalize(String lemma) {
        return lemma.toLowerCase(Locale.ROOT).replace('_', ' ').trim();
    }

    List<Entry> all() {
        return all;
    }

    /** The entries a query word stands for: the lemma itself, else its WordNet base forms. */
    private List<Entry> resolve(String word) throws JWNLException {
        String lemma = normalize(word);
        Entry entry = entries.get(lemma);
        if (entry != null) {
            return Collections.singletonList(entry);
        }
        List<Entry> found = new ArrayList<>();
        if (lemma.isEmpty()) {
            return found;
        }
        for (IndexWord indexWord : dictionary.lookupAllIndexWords(lemma).getIndexWordArray()) {
            Entry base = entries.get(normalize(indexWord.getLemma()));
            if (base != null && !found.contains(base)) {
                found.add(base);
            }
        }
        return found;
    }

    /** Earlier (more frequent) senses weigh more. */
    private static double senseWeight(Entry entry, int index) {
        return 1.0 / (1 + 0.25 * entry.ranks.get(index));
    }

    private void addWords(Map<Entry, Double> scores, Synset synset, double score, Collection<Entry> excluded) {
        for (Word word : synset.getWords()) {
            add(scores, entries.get(normalize(word.getLemma())), score, excluded);
        }
    }

    private static void add(Map<Entry, Double> scores, Entry entry, double score, Collection<Entry> excluded) {
        if (entry != null && !excluded.contains(entry)) {
            scores.merge(entry, score, Double::sum);
        }
    }

    /** ml: synset mates, linked synsets, definition words, and words whose definition names the query. */
    Map<Entry, Double> meansLike(String query) throws JWNLException {
        readGlosses();
        Map<Entry, Double> scores = new HashMap<>();
        List<Entry> targets = resolve(query);
        List<String> words = new ArrayList<>();
        if (targets.isEmpty()) {
            words.addAll(new LinkedHashSet<>(contentWords(query)));
            for (String word : words) {
                Entry entry = entries.get(word);
                if (entry != null) {
                    targets.add(entry);
                }
            }
        } else {
            for (Entry target : targets) {
                words.add(target.lemma);
            }
        }
        for (Entry target : targets) {
            for (int i = 0; i < target.senses.size(); i++) {
                Synset sense = target.senses.get(i);
                double weight = senseWeight(target, i);
                addWords(scores, sense, 100 * weight, targets);
                for (Pointer pointer : sense.getPointers()) {
                    PointerType type = pointer.getType();
                    if (type != PointerType.ANTONYM) {
                        // Word-form links (derived noun, pertaining adjective) say less about meaning.
                        boolean form = type == PointerType.DERIVATION || type == PointerType.PERTAINYM
                                || type == PointerType.PARTICIPLE_OF;
                        addWords(scores, pointer.getTargetSynset(), (form ? 35 : 60) * weight, targets);
                    }
                }
                for (String word : contentWords(definition(sense.getGloss()))) {
                    add(scores, entries.get(word), 30 * weight, targets);
                }
            }
        }
        // Synsets whose definition mentions the query words; all of them together count most.
        Map<Integer, Integer> hits = new HashMap<>();
        for (String word : words) {
            int[] ids = mentionedIn.get(word);
            if (ids == null) {
                continue;
            }
            double weight = 45 * Math.min(1, 20 / Math.sqrt(ids.length));
            for (int id : ids) {
                addWords(scores, synsets.get(id), weight, targets);
                hits.merge(id, 1, Integer::sum);
            }
        }
        if (words.size() > 1) {
            for (Map.Entry<Integer, Integer> hit : hits.entrySet()) {
                if (hit.getValue() == words.size()) {
                    addWords(scores, synsets.get(hit.getKey()), 80, targets);
                }
            }
        }
        return scores;
    }

    /** rel_syn: the other words of the query's synsets. */
    Map<Entry, Double> synonyms(String query) throws JWNLException {
        Map<Entry, Double> scores = new HashMap<>();
        List<Entry> targets = resolve(query);
        for (Entry target : targets) {
            for (int i = 0; i < target.senses.size(); i++) {
                addWords(scores, target.senses.get(i), 100 * senseWeight(target, i), targets);
            }
        }
        return scores;
    }

    /** rel_ant: WordNet antonyms, and for a satellite adjective those of its head adjective. */
    Map<Entry, Double> antonyms(String query) throws JWNLException {
        Map<Entry, Double> scores = new HashMap<>();
        List<Entry> targets = resolve(query);
        for (Entry target : targets) {
            for (int i = 0; i < target.senses.size(); i++) {
                Synset sense = target.senses.get(i);
                double weight = senseWeight(target, i);
                for (Word word : sense.getWords()) {
                    if (normalize(word.getLemma()).equals(target.lemma)) {
                        addAntonyms(scores, word, 100 * weight, targets);
                    }
                }
                if (sense.getPOS() == POS.ADJECTIVE) {
                    for (Pointer similar : sense.getPointers(PointerType.SIMILAR_TO)) {
                        Synset head = similar.getTargetSynset();
                        if (head.isAdjectiveCluster()) {
                            continue;
                        }
                        for (Word word : head.getWords()) {
                            addAntonyms(scores, word, 30 * weight, targets);
                        }
                    }
                }
            }
        }
        return scores;
    }

    private void addAntonyms(Map<Entry, Double> scores, Word word, double score, List<Entry> excluded)
            throws JWNLException {
        for (Pointer pointer : word.getPointers(PointerType.ANTONYM)) {
            if (pointer.getTarget() instanceof Word) {
                add(scores, entries.get(normalize(((Word) pointer.getTarget()).getLemma())), score, excluded);
            } else {
                addWords(scores, pointer.getTargetSynset(), score, excluded);
            }
        }
    }

    /** rel_jja: nouns the adjective comes right before in WordNet glosses and noun lemmas. */
    Map<Entry, Double> nounsDescribedBy(String adjective) throws JWNLException {
        readGlosses();
        return pairScores(nounsByAdjective.get(normalize(adjective)));
    }

    /** rel_jjb: adjectives that come right before the noun in WordNet glosses and noun lemmas. */
    Map<Entry, Double> adjectivesDescribing(String noun) throws JWNLException {
        readGlosses();
        String lemma = normalize(noun);
        Map<String, Integer> found = adjectivesByNoun.get(lemma);
        if (found == null) {
            found = adjectivesByNoun.get(baseForm(lemma));
        }
        return pairScores(found);
    }

    private Map<Entry, Double> pairScores(Map<String, Integer> counts) {
        Map<Entry, Double> scores = new HashMap<>();
        if (counts != null) {
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                add(scores, entries.get(count.getKey()), 20.0 * count.getValue(), Collections.emptyList());
            }
        }
        return scores;
    }

    /** sl: words whose sound key is within one or two edits of the query's. */
    Map<Entry, Double> soundsLike(String query) {
        readSounds();
        Map<Entry, Double> scores = new HashMap<>();
        String key = SoundKey.of(query);
        if (key.isEmpty()) {
            return scores;
        }
        int limit = key.length() <= 4 ? 1 : 2;
        for (Entry entry : all) {
            String other = entry.soundKey;
            if (Math.abs(other.length() - key.length()) > limit) {
                continue;
            }
            double distance = SoundKey.distance(key, other);
            if (distance <= limit) {
                scores.put(entry, 100 - 40 * distance - (entry.lemma.indexOf(' ') >= 0 ? 20 : 0));
            }
        }
        return scores;
    }

    /** rel_rhy: words sharing the sound from the last stressed-looking vowel on. */
    Map<Entry, Double> rhymes(String query) {
        readSounds();
        Map<Entry, Double> scores = new HashMap<>();
        String key = SoundKey.of(query);
        if (key.isEmpty()) {
            return scores;
        }
        String part = SoundKey.rhymePart(key);
        String lemma = normalize(query);
        char onset = onset(key, part);
        int syllables = syllables(key);
        for (Entry entry : byRhyme.getOrDefault(part, Collections.emptyList())) {
            if (entry.lemma.equals(lemma)) {
                continue;
            }
            // Rhymes with as many syllables as the query come first.
            double score = 100 - Math.min(30, 5 * Math.abs(syllables(entry.soundKey) - syllables));
            if (entry.lemma.indexOf(' ') >= 0) {
                score -= 30;
            }
            // Same sound before the rhyme too ("cat" / "bobcat") is an identity, a weaker rhyme.
            if (onset != 0 && onset == onset(entry.soundKey, part)) {
                score -= 20;
            }
            scores.put(entry, score);
        }
        return scores;
    }

    private static int syllables(String key) {
        int count = 0;
        for (int i = 0; i < key.length(); i++) {
            if (SoundKey.isVowelCode(key.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    private static char onset(String key, String part) {
        int start = key.length() - part.length();
        return start > 0 ? key.charAt(start - 1) : 0;
    }

    /**
     * sp: "*" is any run of letters and "?" one letter; a pattern without them matches the same
     * spelling best and spellings one or two edits away after it. Only the candidates are tried.
     */
    Map<Entry, Double> spelledLike(String pattern, Collection<Entry> candidates) {
        Map<Entry, Double> scores = new HashMap<>();
        String spelling = normalize(pattern);
        if (spelling.isEmpty()) {
            return scores;
        }
        if (spelling.indexOf('*') >= 0 || spelling.indexOf('?') >= 0) {
            StringBuilder regex = new StringBuilder();
            StringBuilder literal = new StringBuilder();
            for (char c : spelling.toCharArray()) {
                if (c == '*' || c == '?') {
                    regex.append(Pattern.quote(literal.toString())).append(c == '*' ? "\\p{L}*" : "\\p{L}");
                    literal.setLength(0);
                } else {
                    literal.append(c);
                }
            }
            Pattern compiled = Pattern.compile(regex.append(Pattern.quote(literal.toString())).toString());
            for (Entry entry : candidates) {
                if (compiled.matcher(entry.lemma).matches()) {
                    scores.put(entry, 0.0);
                }
            }
            return scores;
        }
        int limit = spelling.length() <= 4 ? 1 : 2;
        for (Entry entry : candidates) {
            if (entry.lemma.equals(spelling)) {
                scores.put(entry, 100.0);
            } else if (Math.abs(entry.lemma.length() - spelling.length()) <= limit) {
                // The sound-key distance works on letters too; a vowel for a vowel costs half.
                double distance = SoundKey.distance(spelling, entry.lemma);
                if (distance <= limit) {
                    scores.put(entry, 100 - 30 * distance);
                }
            }
        }
        return scores;
    }

    /** "pos\tdefinition" for every sense; pos is n, v, adj or adv. */
    List<String> definitions(Entry entry) {
        List<String> defs = new ArrayList<>();
        for (Synset sense : entry.senses) {
            String code;
            switch (sense.getPOS()) {
                case NOUN:
                    code = "n";
                    break;
                case VERB:
                    code = "v";
                    break;
                case ADJECTIVE:
                    code = "adj";
                    break;
                default:
                    code = "adv";
                    break;
            }
            String text = definition(sense.getGloss()).replace('\t', ' ');
            String def = code + "\t" + text;
            // The app splits on the tab and reads the second part, so it must not be empty.
            if (!text.isEmpty() && !defs.contains(def)) {
                defs.add(def);
            }
        }
        return defs;
    }
}
