/*
 * Shows the about screen. onCreate fills a text view from a string resource and wires a button
 * that composes an email through a chooser.
 */
package com.obdelin.emreu.network_phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class about_hakkimizda extends AppCompatActivity {
    Button mail_buton;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_hakkimizda);
        // email_butonum runs before the text is set; both only need the layout inflated above.
        email_butonum();
                    textView=(TextView)findViewById(R.id.textView_hakkimizda);
            textView.setText(R.string.uygulama_notu);

    }

    public void email_butonum(){
        mail_buton=(Button)findViewById(R.id.button_mail);
        mail_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with type message/rfc822 narrows the chooser to apps that accept
                // email. Intent.setType clears any data set earlier, so only the type takes
                // effect.
                Intent email_intent = new Intent(Intent.ACTION_SEND);
                email_intent.setData(Uri.parse("mail to:"));
                String[] to = {"contact@group.example"};
                // EXTRA_EMAIL takes an array of recipient addresses, not a single string.
                email_intent.putExtra(Intent.EXTRA_EMAIL, to);
                email_intent.putExtra(Intent.EXTRA_SUBJECT,"Example Group-Örnek Grup");
                email_intent.setType("message/rfc822");
                // The chooser makes the system show an app picker every time instead of a
                // remembered default.
                Intent chooser = Intent.createChooser(email_intent, "Send Email");
                startActivity(chooser);
            }
        });
    }

}
