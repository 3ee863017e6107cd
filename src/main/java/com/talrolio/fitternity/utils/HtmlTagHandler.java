package com.talrolio.fitternity.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml leaves lists to the tag handler: each list item goes on its own line with a
 * bullet (or its number in an ordered list), and a list ends with a line break.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private boolean ordered;
    private int index;
    private final Deque<Boolean> orderedStack = new ArrayDeque<>();
    private final Deque<Integer> indexStack = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                orderedStack.push(ordered);
                indexStack.push(index);
                ordered = tag.equalsIgnoreCase("ol");
                index = 0;
            } else if (!orderedStack.isEmpty()) {
                ordered = orderedStack.pop();
                index = indexStack.pop();
            }
            newLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                newLine(output);
                output.append(ordered ? ++index + ". " : "\u2022 ");
            } else {
                newLine(output);
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
