/*
 * Main menu whose three buttons go through Navigation, plus a word exchange over NFC. When the
 * activity is started by a discovered NDEF message, it reads the first record as UTF-8 text and
 * stores it in the exchanged-words bucket. On each resume it offers the user-words bucket as a
 * MIME record for another phone. Start game leads to the edit screen instead while both buckets
 * are empty. The same wordsStorage serves both buckets, so every access selects the bucket first.
 */
package net.bravatec.lexispexis.mainmenuscreen;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;
import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.WordsDataSource;
import net.bravatec.lexispexis.storage.WordsStorage;

/**
 * The launcher screen. It also swaps word lists with another phone over NFC.
 */
public class MainMenuActivity extends BaseActivity {
    /**
     * Type of the NDEF record that carries a word list; the manifest declares it.
     */
    static final String NFC_MIME_TYPE = "application/vnd.net.bravatec.lexispexis.words";

    @Inject
    WordsStorage wordsStorage;
    @Inject
    Navigation navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        findViewById(R.id.menu_start_game_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Games draw from the user's and the exchanged words; with neither, words come
                // first.
                if (wordsStorage.setWordsBucketTitle(WordsDataSource.USER_WORDS_TYPE).loadWords().isEmpty()
                        && wordsStorage.setWordsBucketTitle(WordsDataSource.EXCHANGED_WORDS_TYPE).loadWords().isEmpty()) {
                    navigation.gotoEditWordsScreen(MainMenuActivity.this);
                } else {
                    navigation.gotoStartGameScreen(MainMenuActivity.this);
                }
            }
        });
        findViewById(R.id.menu_edit_words_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.gotoEditWordsScreen(MainMenuActivity.this);
            }
        });
        findViewById(R.id.menu_help_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.gotoHelpScreen(MainMenuActivity.this);
            }
        });

        Intent intent = getIntent();
        // Only an intent for a discovered NDEF message carries words; an ordinary launch skips
        // this block.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            // Only the first message and its first record are read; onResume sends the whole list
            // as one record.
            NdefMessage message = (NdefMessage) intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)[0];
            String words = new String(message.getRecords()[0].getPayload(), StandardCharsets.UTF_8);
            // The number that saveWordsNfc returns is shown in the toast.
            int count = wordsStorage.setWordsBucketTitle(WordsDataSource.EXCHANGED_WORDS_TYPE).saveWordsNfc(words);
            Toast.makeText(this, getString(R.string.menu_words_received, count), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // getDefaultAdapter returns null on a device without NFC, and then nothing is offered.
        if (nfcAdapter != null) {
            // Offered anew on each resume, so words edited in the meantime are the ones sent.
            String words = wordsStorage.setWordsBucketTitle(WordsDataSource.USER_WORDS_TYPE).loadWordsNfc();
            // The record carries NFC_MIME_TYPE and the words as UTF-8 bytes, the same encoding
            // onCreate decodes on the receiving phone.
            nfcAdapter.setNdefPushMessage(new NdefMessage(
                    NdefRecord.createMime(NFC_MIME_TYPE, words.getBytes(StandardCharsets.UTF_8))), this);
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }
}
