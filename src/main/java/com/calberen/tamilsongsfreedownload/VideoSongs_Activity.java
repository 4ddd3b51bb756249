/*
 * Shows a fixed catalogue of titled entries as a three-column scrolling grid, and opens
 * VideoPlayer for the entry the user taps. onCreate makes the window full screen, builds an
 * in-memory list of slide objects and hands that same list to an inner RecyclerView adapter. The
 * adapter inflates one famous-layout cell per entry and writes the entry's title into it. Each
 * holder's click listener looks up the entry at the holder's current position and starts
 * VideoPlayer with that entry's key in an Intent extra named url. The list is built once per
 * onCreate and shared by reference between the activity and the adapter.
 */
package com.calberen.tamilsongsfreedownload;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberen.tamilsongsfreedownload.Slide.slide;
import com.calberen.tamilsongsfreedownload.Videos.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that owns the grid and its data. The nested adapter and holder are inner (non-static)
 * classes, so they can read the activity's fields and call startActivity on the enclosing
 * activity.
 */
public class VideoSongs_Activity extends AppCompatActivity {
    /**
     * Grid view looked up in onCreate. It stays null until setContentView has run and findViewById
     * has returned it.
     */
    RecyclerView videosongs_list;
    /**
     * Backing data for the grid, filled in onCreate. The adapter keeps a reference to this same
     * list object, so position i in this list is cell i in the grid and is also the entry that a
     * tap on that cell opens.
     */
    List<slide> videosongs;
    /**
     * Does everything in one pass and in this order: window flags, view lookup, layout manager,
     * data, then adapter. The list is rebuilt on every onCreate, so each time the activity is
     * created it gets a fresh list and a fresh adapter instead of reusing old ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before findViewById below. Without the layout set, the lookup would find no
        // videosongs_list view.
        setContentView(R.layout.activity_video_songs_);
        // setFlags takes a value and a mask. Passing the same two bits as both turns on
        // LAYOUT_NO_LIMITS and FULLSCREEN and leaves every other window flag unchanged. FULLSCREEN
        // hides the status bar, and NO_LIMITS lets the content extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videosongs_list = findViewById(R.id.videosongs_list);
        // Three columns: item i lands in row i / 3 and column i % 3, both counted from 0. For
        // example, item 7 sits in row 2, column 1. The last row is partly empty when the item
        // count is not a multiple of three.
        videosongs_list.setLayoutManager(new GridLayoutManager(this, 3));
        // ArrayList keeps insertion order, so the order of the adds below is the on-screen order,
        // left to right and then top to bottom.
        videosongs = new ArrayList<>();
        // Each entry is built from a display title and a key string. Titles need not be unique;
        // Ennodu, for example, is added twice with different keys. Clicks are resolved by
        // position, not by title, so each duplicate still opens its own key. Trailing spaces in a
        // title, as in "Sleep mood ", are shown as written.
        videosongs.add(new slide("Kattu payale","JwvM4Fiha7E"));
        videosongs.add(new slide("Athangarai","cUSV8MCOLY"));
        videosongs.add(new slide("Idhazin Oram","lZORMUufA_Y"));
        videosongs.add(new slide("Kadhaipoma","DScFlfN9vDk"));
        videosongs.add(new slide("Oru manam","8unt57KrZLI"));
        videosongs.add(new slide("Donu Donu","A_z5g0_hJN8"));
        videosongs.add(new slide("90s best","h1pCe4SvrMc"));
        videosongs.add(new slide("Chellama","FyF9CRGb2VU"));
        videosongs.add(new slide("telephone manipol","peIwGsCjpo0"));
        videosongs.add(new slide("Vaa vennila unnai","9VMs5JITg5Q"));
        videosongs.add(new slide("Merasalayiten","uI_ug1H6u0k"));
        videosongs.add(new slide("OOthungada sangu","RCXzH27eOIA"));
        videosongs.add(new slide("Hey vada paiya","WZfn3CjFSP0"));
        videosongs.add(new slide("Macho","MmvpbLdaIRs"));
        videosongs.add(new slide("Pallankuzhiyin","oZtSwYtFEyc"));
        videosongs.add(new slide("Elantha palam","wftl4mqpeUc"));
        videosongs.add(new slide("Rowdy baby","x6Q7c9RyMzk"));
        videosongs.add(new slide("Inkem","EeyFldqZx44"));
        videosongs.add(new slide("Ella pugahzum","GU1hmTA71Zg"));
        videosongs.add(new slide("Chalmaar","n_fA0hU5-a4"));
        videosongs.add(new slide("kamala kalasa","QobS-iBjKHQ"));
        videosongs.add(new slide("Saratu andila","Bw9b1LSxg-I"));
        videosongs.add(new slide("Athi yena","YQ6ShcAU_dQ"));
        videosongs.add(new slide("kirubai","mtBmBU1qoZs"));
        videosongs.add(new slide("Sleep mood ","Q0_HdjLNptg"));
        videosongs.add(new slide("Dheera dheera","gWcILbCt1zA"));
        videosongs.add(new slide("Laali","N_s1f1IkTCA"));
        videosongs.add(new slide("Anbe Anbe","N_iW0VC3IdI"));
        videosongs.add(new slide("Gaandha kannazhagi","b5c6ayALwRA"));
        videosongs.add(new slide("una nenachu","jFWsj_QT0G8"));
        videosongs.add(new slide("Pudhu metro","xP-AQco4Otw"));
        videosongs.add(new slide("Saaga-yayum","UH0haOwkf3Q"));
        videosongs.add(new slide("mella mella","MgraJfsnWVY"));
        videosongs.add(new slide("kannadi","r1VKgGE6Tek"));
        videosongs.add(new slide("konji pesida","foi_2Id7uaw"));
        videosongs.add(new slide("Inaiye","YlMAhUrXFiM"));
        videosongs.add(new slide("Iragai pole","WKrYtNV18NA"));
        videosongs.add(new slide("kannazhaga","0tX2ck4Rmzk"));
        videosongs.add(new slide("Un mela oru","nngwP1WWva4"));
        videosongs.add(new slide("kadhal asai","UdZzW6QzN-s"));
        videosongs.add(new slide("enai kollathey","EH3M8CYTi_s"));
        videosongs.add(new slide("nenjukulla nee","70FDX26pIMY"));
        videosongs.add(new slide("poo mudhal","p7bI1UtuM60"));
        videosongs.add(new slide("Yanji","Y3-PeuQ7nvY"));
        videosongs.add(new slide("thiruttupayapulla","TBKlDdv6PbI"));
        videosongs.add(new slide("yakkai","s84XNv_ik2w"));
        videosongs.add(new slide("Machan machan","Hhpf53iyj04"));
        videosongs.add(new slide("oru kanjadai","Lr04TY5PC8A"));
        videosongs.add(new slide("kadhal nan dhan","kzwfNkMBxmA"));
        videosongs.add(new slide("oo shala","2iix1qBff4E"));
        videosongs.add(new slide("Uyirin mela","7YJEX1PnRK0"));
        videosongs.add(new slide("Nee uravaga","QHrwk1B0x50"));
        videosongs.add(new slide("Enna enna agiren","6qQw8l2R0jw"));
        videosongs.add(new slide("oh gohila","gNaq7KOvloQ"));
        videosongs.add(new slide("kannama","VARAyEhtMjc"));
        videosongs.add(new slide("veratama veraturiye","P5vclbQH3CU"));
        videosongs.add(new slide("kanave kanave","Q-_cu_78eIA"));
        videosongs.add(new slide("Nillayo","naGxpB5FbXw"));
        videosongs.add(new slide("kannai vittu","3VYxHgQhXnA"));
        videosongs.add(new slide("kangal irantal","A0BPkm95-dc"));
        videosongs.add(new slide("yedho seigirai","8wL_ikgTThE"));
        videosongs.add(new slide("oru devathai","OcYUEsZ1crg"));
        videosongs.add(new slide("Moodupanikkul","YGweRXKG_tA"));
        videosongs.add(new slide("En Kannukulla","Zllqm2zHmpA"));
        videosongs.add(new slide("tak bak","Zl7B70EQeVo"));
        videosongs.add(new slide("Chota chota","fDFe8b4rt9w"));
        videosongs.add(new slide("Nenjorathil","guaGqSR4QE4"));
        videosongs.add(new slide("kan rendum","DrYtSZsNCEo"));
        videosongs.add(new slide("Yaaro Ivan","BbkYkmqJKZA"));
        videosongs.add(new slide("Pesathey","u7n5KffSRb0"));
        videosongs.add(new slide("Ithu thanagave","JTiffb-2898"));
        videosongs.add(new slide("Pona Pokkil","0mE19eRtHgs"));
        videosongs.add(new slide("Pudham puthu kaalai","mRWj5knSvC0"));
        videosongs.add(new slide("Vinmeen vizhiyil","Ro59iCBNBdI"));
        videosongs.add(new slide("Halena","GWH_k6S7YQU"));
        videosongs.add(new slide("Thalli pogathey","PiL5UTTTrxk"));
        videosongs.add(new slide("En jeevan","LoPf32nKYb8"));
        videosongs.add(new slide("aval","My_S68DAAPg"));
        videosongs.add(new slide("unnai kadhali","nxJk7fVfkuo"));
        videosongs.add(new slide("thee Illai","XLqosCaQ-kw"));
        videosongs.add(new slide("Engeyum kadhal","OH3_Jna80Uk"));
        videosongs.add(new slide("Nenjil nenjil","l98b32yBiQg"));
        videosongs.add(new slide("Thandira","bJY05rgzoQE"));
        videosongs.add(new slide("mazhai saralil","LfVsyg0bBHw"));
        videosongs.add(new slide("Uyire urirena","NRiF7j6BcnA"));
        videosongs.add(new slide("oru vanavil","f-aDUXPmNWc"));
        videosongs.add(new slide("en anbe vaa","f3l912by8M8"));
        videosongs.add(new slide("AAla sachiputta","zZipMA0aN4Y"));
        videosongs.add(new slide("Adaludan","_Vmju744dOk"));
        videosongs.add(new slide("senjitaley","EThWWliR63w"));
        videosongs.add(new slide("Porivaithu","RtvFrRlj-o4"));
        videosongs.add(new slide("Azhagazhaga","upVEYjK4uEw"));
        videosongs.add(new slide("Neethane","fWajtP80g54"));
        videosongs.add(new slide("ne matum","7Mg94e7jtXM"));
        videosongs.add(new slide("karuva payale","0miGyDrgf_E"));
        videosongs.add(new slide("oh penne","C7MAqIcM-Sg"));
        videosongs.add(new slide("kova kara kiliye","avoafrfTgPU"));
        videosongs.add(new slide("Pachai thee","qIef34bj_xY"));
        videosongs.add(new slide("suda suda","OXr4FihKktc"));
        videosongs.add(new slide("konjam kili","G5tPTa_5DZ4"));
        videosongs.add(new slide("petrumaux","eY3V9C7gxbc"));
        videosongs.add(new slide("nalanthana","-BZ_Qju0yG0"));
        videosongs.add(new slide("kutheeti","7Vuic9wp6ik"));
        videosongs.add(new slide("machi machi","-PdINQdBRKk"));
        videosongs.add(new slide("Thean katru","uQ5l5VWvNdc"));
        videosongs.add(new slide("Enai marubadi","e1Tzi2YzXCk"));
        videosongs.add(new slide("paithiyam pidikudhu","OqgwGubccLk"));
        videosongs.add(new slide("ey sandakkara","uVJNIbdRS24"));
        videosongs.add(new slide("Analum indha","fgQ6rSYBbU0"));
        videosongs.add(new slide("Feel My love","K5RJOa76thY"));
        videosongs.add(new slide("Ennodu","Sr6r7l5n19A"));
        videosongs.add(new slide("Puthu parvai","YQxolmGR5SI"));
        videosongs.add(new slide("Pakatha pakathe","Cs5o0Uh2pFk"));
        videosongs.add(new slide("Nenjukulle","XYZwp-WAg6I"));
        videosongs.add(new slide("Kaadu","OceZch-LOTQ"));
        videosongs.add(new slide("Una pathi nenachale","iRmAv_py7Vc"));
        videosongs.add(new slide("narumagaye","TOqbghsdDiQ"));
        videosongs.add(new slide("Adi raangi","PxeWnxEK_Ok"));
        videosongs.add(new slide("Malai mangum","Zv5M8ILFX-4"));
        videosongs.add(new slide("senthoora","Zv5M8ILFX-4"));
        videosongs.add(new slide("Kuchi mittai","2gTEZLdIWAg"));
        videosongs.add(new slide("Ammadi ammadi","Y71wiKi7esQ"));
        videosongs.add(new slide("Ammadi un azhaghu","RU-JANr5GtU"));
        videosongs.add(new slide("Inbam pongum","xivDjc7nA5g"));
        videosongs.add(new slide("Maari thara","OViH68fJUhM"));
        videosongs.add(new slide("Parthu konde","GmTit8wSmdE"));
        videosongs.add(new slide("Im so cool","GTkFaoQuKvY"));
        videosongs.add(new slide("Thappu thanda","DXRCRtDzqpM"));
        videosongs.add(new slide("pattaya","SzXyFRZ2i2k"));
        videosongs.add(new slide("Soota thooral","RsmhAOIIp-c"));
        videosongs.add(new slide("Anandha yaazhai","0AqW1YpIR2o"));
        videosongs.add(new slide("Adi maasa ","eZsAU9fwCrQ"));
        videosongs.add(new slide("Adikadi","nytOwYMelC8"));
        videosongs.add(new slide("Porada","e7nCGoPQW-E"));
        videosongs.add(new slide("Malai nerathu","3UbXif_ex1A"));
        videosongs.add(new slide("Neelankaraiyil","KFxRL3vhIEs"));
        videosongs.add(new slide("Silukku Marame","rx4J1SoDVq4"));
        videosongs.add(new slide("yendi","oL4SC97QBoU"));
        videosongs.add(new slide("Nandooruthu","NrIL9EXAB34"));
        videosongs.add(new slide("Ur my","iFcqbj8hVKs"));
        videosongs.add(new slide("kichu kichu","NSnlJIga8J4"));
        videosongs.add(new slide("Isai veesi","7oJVcE5WL7Y"));
        videosongs.add(new slide("Vip Tittle track","uy9e-Sy0vTA"));
        videosongs.add(new slide("What a karuvadu","P2YRN8iGQ6g"));
        videosongs.add(new slide("Eppadi ennul","c9Kdrf5w-a0"));
        videosongs.add(new slide("Sottavala","qVipZEm-N_Q"));
        videosongs.add(new slide("Yaaro","RAauVeDhBDw"));
        videosongs.add(new slide("Theeye","LPAK3KU-FSw"));
        videosongs.add(new slide("Ava enna","5yjy7djTUDc"));
        videosongs.add(new slide("Yamma yamma","IjbxEc9W2Ww"));
        videosongs.add(new slide("Poraney","Mk_-E8PksYI"));
        videosongs.add(new slide("Unnal","UVKQv8v7XUI"));
        videosongs.add(new slide("Kadhale","O-z_aNJNs2s"));
        videosongs.add(new slide("Thikki thenaruthu","G5JwG04UntQ"));
        videosongs.add(new slide("leguva","LVfR8rtnrao"));
        videosongs.add(new slide("Oru Melliya kodu","JYre84aQqTM"));
        videosongs.add(new slide("Athankarai","JmhUF9kVeY4"));
        videosongs.add(new slide("Parandhu sella vaa","4JhPboRJylQ"));
        videosongs.add(new slide("edhuvume","2gSiVAZY4X0"));
        videosongs.add(new slide("abiyum nanum","sO-3zl44BpA"));
        videosongs.add(new slide("Unna partha","s6V-lGm1JeQ"));
        videosongs.add(new slide("vilangathey","pFzd9hlk-_o"));
        videosongs.add(new slide("Nenaitha thellam","-X5x_msduuE"));
        videosongs.add(new slide("aha aha","f4EuHbQsVws"));
        videosongs.add(new slide("High on love","jp0n4TPfA5A"));
        videosongs.add(new slide("Kanave","JZGJXF3l_x8"));
        videosongs.add(new slide("Matikiten","n1RDN_KBTOY"));
        videosongs.add(new slide("Gulebavali","OOP4FDO1XeU"));
        videosongs.add(new slide("Kannukulla","lE9sUNeJue4"));
        videosongs.add(new slide("Complan boy","MmdGfXPgknM"));
        videosongs.add(new slide("Ayyo adi","qoFIwuo9vQM"));
        videosongs.add(new slide("Vaadi Vaadi","2pLyM361P0E"));
        videosongs.add(new slide("Seeramal Ponal","URgqLY3Z7PQ"));
        videosongs.add(new slide("Gulebha","sQezaX5hIf0"));
        videosongs.add(new slide("Sodakku mela","pn6M7_L1JbQ"));
        videosongs.add(new slide("Sevatha pulla","0b_aaFkut5A"));
        videosongs.add(new slide("otha parvayil","5XUiYNFlpEM"));
        videosongs.add(new slide("visiri","N5pP7k7qppE"));
        videosongs.add(new slide("Area gaana","B9SisYiSBVw"));
        videosongs.add(new slide("Thangachi","pBrbZ3bVJnA"));
        videosongs.add(new slide("Murukku meesai","o3c_xDUvWpE"));
        videosongs.add(new slide("Maane","g-NW7ldObWk"));
        videosongs.add(new slide("Akkam pakkam","heBGHy12T70"));
        videosongs.add(new slide("Ammu kuttiye","RjVICj0ajHE"));
        videosongs.add(new slide("Neruppuda","jDZfteVZfFw"));
        videosongs.add(new slide("o maya","fN-hWO6yX7Q"));
        videosongs.add(new slide("yembutu irukkuthu","IV9F8WjPA28"));
        videosongs.add(new slide("Ladio","vcRi8HlwMFs"));
        videosongs.add(new slide("Ennodu","EhhiY11Z9-U"));
        videosongs.add(new slide("Motta siva","miaOgZYjweI"));
        videosongs.add(new slide("Naan katriley","HoeyUcm0U1A"));
        videosongs.add(new slide("Matikichu","HxgtBmZPxiA"));
        videosongs.add(new slide("kadavul ezhum","axDgxZPTNcM"));
        videosongs.add(new slide("Damalu dumilu","mrXHmJRTBWc"));
        videosongs.add(new slide("Oh Baby","OUYSNVGSX0E"));
        videosongs.add(new slide("Indira chandira","fKUsL8UOlb4"));
        videosongs.add(new slide("Pakkam vanthu","Zy_KwCohQd0"));
        videosongs.add(new slide("Oru Kudayil","A-KfIzXnHVU"));
        videosongs.add(new slide("Yedhedho","jFwAoGRlVds"));
        videosongs.add(new slide("Hey penne","2esT5n-DYZs"));
        videosongs.add(new slide("Sing Along","lZ2DhbpRb0g"));
        videosongs.add(new slide("Usure poguthey","yCKO5KUDcVs"));
        videosongs.add(new slide("Velaikara thurai","VruKL9x1qo0"));
        videosongs.add(new slide("Siragugal","xNP3n-VAsuk"));
        videosongs.add(new slide("Unakkaga varuven","8OUiNfAlpfk"));
        videosongs.add(new slide("Nooru samigal","fnlzqh7Zzs0"));
        videosongs.add(new slide("Hola Hola","GSn_vt5BKHg"));
        videosongs.add(new slide("Morakka","_1yLZKVwFo0"));
        videosongs.add(new slide("Hold me","HrrkN3EREYI"));
        videosongs.add(new slide("Uyir uravaga","7B_1oIBvWqI"));
        videosongs.add(new slide("Mazhai pozhididum","NTO3FplUbb8"));
        videosongs.add(new slide("Sandalee","Q-A62p6sJ5E"));
        videosongs.add(new slide("Azhage","Ut8FGRsCZI8"));
        videosongs.add(new slide("Kadhal devathai","TFTkKaCcppw"));
        videosongs.add(new slide("ulaviravu","dYVMN11-zek"));
        videosongs.add(new slide("Nenjil mamazhai","k5xRIKbW2t4"));
        videosongs.add(new slide("Yenadi","JqsFMz_jMGE"));
        videosongs.add(new slide("Vennila ","mpxxWopBaa8"));
        videosongs.add(new slide("Vizhigalil","osY54GT0T_8"));
        videosongs.add(new slide("Azhage azhage","rmyjT-6mWwk"));
        videosongs.add(new slide("Solla solla","hHD0N8Y5P6c"));
        videosongs.add(new slide("Yarukkum sollama","FtdnOVeOhyk"));
        videosongs.add(new slide("Kadhal ennule","bFew8mgQJ9o"));
        videosongs.add(new slide("Ei suzhali","daZ2pecUubQ"));
        videosongs.add(new slide("Eena mena","W-RAUYomJho"));
        videosongs.add(new slide("Naanal poove","pZCnbfVzUf0"));
        videosongs.add(new slide("nenjukkulle","CyyLjFuMFLo"));
        videosongs.add(new slide("mazhaikkulla","cY0pJ2i8ekA"));
        videosongs.add(new slide("Amara kaviyam","DMoIF3czOEE"));
        videosongs.add(new slide("Imaye","KELGiC7SuFM"));
        videosongs.add(new slide("lesa parakuthu","iudK8rLQA70"));
        videosongs.add(new slide("Oru vetkam","a9QcyIs-B9U"));
        videosongs.add(new slide("Oruthiye","GjKuqNdc9Q8"));
        videosongs.add(new slide("Naa konjam","fwfYDoKUy_s"));
        videosongs.add(new slide("Ada da","_wUOcyMbXys"));
        videosongs.add(new slide("Mudhal Murai","6c-IRtja1Mc"));
        videosongs.add(new slide("Sirukki vazham","zqQz-cLEumo"));
        videosongs.add(new slide("Adada","MuIZC5J1Pis"));
        videosongs.add(new slide("Kannama","6Jr472oaKvY"));
        videosongs.add(new slide("Yen Ingu vandhan","HyXNaDd3tVQ"));
        videosongs.add(new slide("Pidikku dhey","jLg8-kLnV-c"));
        videosongs.add(new slide("Enna solla","2P_0Q8CIjw8"));
        videosongs.add(new slide("Ectasy dance","I7R2OkM2XMw"));
        videosongs.add(new slide("Nagarudhey","wqCJx0qR1Vc"));
        videosongs.add(new slide("Ek to then","Uw7xmfeL8gI"));
        videosongs.add(new slide("Yaar indha","dSvWBGt-rII"));
        videosongs.add(new slide("Po Indru neeyaga","xSrgt6QG0nE"));
        videosongs.add(new slide("Van nilavudan","GDg9OKh05P8"));
        videosongs.add(new slide("Unnale","tRGUBZv4pFM"));
        videosongs.add(new slide("Un vizhigalil","Zi5sLiLlXCk"));
        videosongs.add(new slide("Oh Oh","l_At-vg94yE"));
        videosongs.add(new slide("Ivan thana","zuNLCRvMls0"));
        // Built only after the list is complete. The adapter stores the list reference rather than
        // copying entries, so anything added to videosongs later would appear only after a notify
        // call on this adapter.
        MyVideoSongs_Adapter adapter=new MyVideoSongs_Adapter(videosongs);
        adapter.notifyDataSetChanged();
        // Attaching the adapter is what makes the grid ask for the item count and create cells.
        // Until then the RecyclerView shows nothing, even with its layout manager set.
        videosongs_list.setAdapter(adapter);
    }

    /**
     * Binds the slide list to grid cells. It has a single view type and creates every cell from
     * R.layout.famous. Click handling lives in SongHolder, so binding only has to set text.
     */
    class MyVideoSongs_Adapter extends RecyclerView.Adapter<MyVideoSongs_Adapter.SongHolder>
    {
        /**
         * The same list object the activity passed in. getItemCount, onBindViewHolder and the
         * click handler all read from it by position.
         */
        List<slide> songlist;
        /**
         * Stores the given list as-is without checking it. A null list would fail later, when
         * getItemCount calls size, rather than here.
         */
        public MyVideoSongs_Adapter(List<slide> songlistt)
        {
            songlist=songlistt;
        }
        @NonNull
        @Override
        public SongHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The parent is passed so the famous layout's own layout params are resolved against
            // the grid. attachToRoot is false because RecyclerView adds the view itself, and
            // attaching it here would conflict with that. The int argument is the view type, which
            // this adapter ignores because every cell is alike.
            View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.famous,viewGroup,false);
            return new SongHolder(v);
        }

        /**
         * Called for fresh and recycled holders alike, so it must overwrite the text every time.
         * Otherwise a recycled cell would keep the title of the row it showed before.
         */
        @Override
        public void onBindViewHolder(@NonNull SongHolder holder, int i) {
            // Only the text changes per position. The click listener was set once, when the holder
            // was created, and needs no rebinding.
            holder.vname.setText(songlist.get(i).getTittle());

        }

        @Override
        public int getItemCount() {
            // Grid size equals list size. An empty list gives an empty grid, and then no cells are
            // created.
            return songlist.size();
        }

        /**
         * Holder for one grid cell inflated from R.layout.famous. That layout has to contain a
         * TextView with id famous_name, since both the lookup below and the later setText depend on
         * it.
         */
        class SongHolder extends RecyclerView.ViewHolder
        {
            /**
             * Title view found once per holder, so binding does not search the view tree on every
             * scroll.
             */
            TextView vname;
            /**
             * Runs once per created cell, not once per bound row. That is why it does the view
             * lookup and attaches the listener here.
             */
            public SongHolder(@NonNull View itemView) {
                super(itemView);
                vname=itemView.findViewById(R.id.famous_name);
                // The listener is set once per holder, not once per bind. It reads the position at
                // click time through getAdapterPosition, so a holder reused for another row opens
                // the entry it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds an explicit Intent to VideoPlayer and puts the entry's key under
                        // the extra name url, which is the name any reader of this extra must use.
                        // VideoSongs_Activity.this is needed because inside the anonymous listener
                        // a plain this is the listener, not a Context. startActivity resolves to
                        // the enclosing activity's method.
                        startActivity(new Intent(VideoSongs_Activity.this,VideoPlayer.class).putExtra("url",songlist.get(getAdapterPosition()).getKey()));

                    }
                });
            }
        }
    }
}
