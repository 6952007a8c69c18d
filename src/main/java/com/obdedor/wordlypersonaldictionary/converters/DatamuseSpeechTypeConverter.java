/*
 * Turns a part-of-speech code from a Datamuse definition into a localized label from the app's
 * string resources. It returns null for a null code and for any code it does not match.
 */
package com.obdedor.wordlypersonaldictionary.converters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class DatamuseSpeechTypeConverter {
    @Nullable
    public static String fromDatamuseDefinitionSpeechType(Context context, String datamuseSpeech){
        // A null code returns before the Context is used. Matching is exact and case-sensitive, so
        // "N" or " n" falls through to the final null, just like an unknown code.
        if(datamuseSpeech == null){
            return null;
        }else if(datamuseSpeech.equals("n")){
            return context.getString(R.string.speech_type_noun);
        }else if(datamuseSpeech.equals("v")){
            return context.getString(R.string.speech_type_verb);
        }else if(datamuseSpeech.equals("adj")){
            return context.getString(R.string.speech_type_adjective);
        }else if(datamuseSpeech.equals("adv")){
            return context.getString(R.string.speech_type_adverb);
        }else{
            return null;
        }
    }
}
